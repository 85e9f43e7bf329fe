package app.network

/**
 * Posts the outcome of the call [owner] to its callback on the callback executor
 * (TaskRunnable kinds 28 and up run those posts).
 */
class CallbackWrapper(val owner: Any)
