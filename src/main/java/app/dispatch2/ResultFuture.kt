package app.dispatch2

/** A future whose listeners are run when it completes. */
typealias ResultFuture = com.google.common.util.concurrent.ListenableFuture<*>
