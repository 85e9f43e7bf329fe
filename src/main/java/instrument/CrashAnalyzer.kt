package instrument

import com.bp.healthtracker.PressureUncaughtExceptionHandler

/** Hands a crash of the app's own code to the crash reporting service. */
object CrashAnalyzer {
    @JvmStatic
    fun analyze(throwable: Throwable) {
        PressureUncaughtExceptionHandler.report(throwable)
    }
}
