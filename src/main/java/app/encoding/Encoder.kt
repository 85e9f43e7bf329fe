package app.encoding

/** Writes the ints of a list, one call per element. */
interface Encoder {
    fun appendInt(context: EncodeContext?, value: Int)
}
