package app.coroutines

/** A coroutine dispatcher backed by an executor. */
typealias ExecutorDispatcher = kotlinx.coroutines.ExecutorCoroutineDispatcher
