package app.resume

/** A suspended waiter that is resumed with Unit. */
typealias ResumableContinuation = kotlinx.coroutines.CancellableContinuation<Unit>
