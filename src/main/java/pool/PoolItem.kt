package pool

/** A reusable request slot: its data and callback, both cleared when it goes back to the pool. */
class PoolItem {
    @JvmField
    var data: Any? = null

    @JvmField
    var callback: Any? = null
}
