package app.coroutines

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

object CoroutineLauncher {
    /** Hands an uncaught task failure to the context's exception handler, else to the thread's. */
    @JvmStatic
    fun handleException(exception: Throwable, context: CoroutineContext) {
        val handler = context[CoroutineExceptionHandler]
        if (handler != null) {
            handler.handleException(context, exception)
            return
        }
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, exception)
    }
}
