package supply

/** Supplies the value of [supplier], asking it only once. */
class CachedSupplier(private val supplier: () -> Any?) {
    @Volatile
    private var value: Any? = null

    @Synchronized
    fun get(): Any? {
        if (value == null) value = supplier()
        return value
    }
}
