package billing

/**
 * Char arrays given back by finished JSON writers, kept while their total stays under
 * [maxCharsTotal]. Lock on [instance] to read or change the pool.
 */
object CharArrayPool {
    @JvmField
    val instance: Any = Any()

    @JvmField
    val arrays = ArrayDeque<CharArray>()

    @JvmField
    var charsTotal = 0

    @JvmField
    val maxCharsTotal = 1024 * 1024
}
