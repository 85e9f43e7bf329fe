package app.coroutines

/** The cancellable continuation of a suspended task. */
typealias TaskContinuation<T> = kotlinx.coroutines.CancellableContinuation<T>
