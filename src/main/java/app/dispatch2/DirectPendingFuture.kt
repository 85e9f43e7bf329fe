package app.dispatch2

/** A [BasePendingFuture] completed from outside through [set] or [setException]. */
class DirectPendingFuture<V> : BasePendingFuture<V>() {

    fun set(result: V?): Boolean = complete(wrap(result))

    fun setException(t: Throwable): Boolean = complete(FailedValue(t))
}
