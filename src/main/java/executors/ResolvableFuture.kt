package executors

/** A future completed from outside with a value or an exception. */
typealias ResolvableFuture<V> = androidx.concurrent.futures.ResolvableFuture<V>
