package app.coroutines

import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

object CoroutineLauncher {
    /** Hands an uncaught task failure to the context's exception handler (or the thread's). */
    @JvmStatic
    fun handleException(exception: Throwable, context: CoroutineContext) {
        handleCoroutineException(context, exception)
    }
}
