package app.math

open class ThrowableSuppressor {
    // Uses the reflected Throwable.addSuppressed, if it is available
    open fun addSuppressedException(cause: Throwable, exception: Throwable) {
        // When no method is cached, the call is skipped and cause is left unchanged.
        ThrowableMethodCache.addSuppressed?.invoke(cause, exception)
    }
}
