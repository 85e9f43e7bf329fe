package crash

/** The follow-up of an uncaught exception: the controller whose reports it sends. */
class UncaughtHandlerTask(@JvmField val controller: CrashReportController)
