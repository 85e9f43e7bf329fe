/*
 * Uncaught-exception handler that writes a crash report only when some throwable in the cause
 * chain has a frame accepted by StackFrameFilter, then passes the exception on to the previous
 * handler.
 */
package crash

import instrument.CrashAnalyzer
import instrument.ReportType
import instrument.StackFrameFilter
import report.CrashReportFiles

class CrashReportHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?): Thread.UncaughtExceptionHandler {
    companion object {
        var instance: CrashReportHandler? = null
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Walk the cause chain and report once a matching stack frame is found
        var current: Throwable? = throwable
        var previous: Throwable? = null
        // The previous check stops a throwable whose cause is itself, and the label lets a match
        // leave both loops, so at most one report is written.
        search@ while (current != null && current !== previous) {
            for (element in current.stackTrace) {
                if (StackFrameFilter.matches(element)) {
                    // The top-level throwable is analyzed and saved, not the cause whose frame
                    // matched.
                    CrashAnalyzer.analyze(throwable)
                    CrashReportFiles.saveToFile(throwable, ReportType.CrashReport).commit()
                    break@search
                }
            }
            previous = current
            current = current.cause
        }
        // Runs whether or not a report was made; with a null default handler the exception goes no
        // further.
        defaultHandler?.uncaughtException(thread, throwable)
    }

}
