package app.continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

object Continuations {
    /** [continuation] wrapped by its context's dispatcher, so resuming it dispatches. */
    @JvmStatic
    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()
}
