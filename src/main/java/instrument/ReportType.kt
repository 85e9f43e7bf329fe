package instrument

/** Kinds of instrument report; [prefix] starts the name of a report's file. */
enum class ReportType(val prefix: String) {
    CrashReport("crash_log_")
}
