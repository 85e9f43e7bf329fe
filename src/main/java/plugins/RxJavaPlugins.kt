package plugins

/** Where errors go that no observer can take: the current thread's uncaught-exception handler. */
object RxJavaPlugins {
    @JvmStatic
    fun onError(error: Throwable) {
        error.printStackTrace()
        val thread = Thread.currentThread()
        thread.uncaughtExceptionHandler?.uncaughtException(thread, error)
    }
}
