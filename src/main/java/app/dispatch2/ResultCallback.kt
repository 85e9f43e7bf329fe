package app.dispatch2

/** Receives the outcome of a [PendingFuture]: its value or the failure that ended it. */
interface ResultCallback<V> {
    fun onSuccess(result: V?)

    fun onFailure(t: Throwable?)
}
