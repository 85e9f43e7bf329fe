package app.crash

import android.util.Log

/**
 * Where caught but unexpected failures are reported. There is no crash service in this build, so
 * reports go to the log under "CrashReporter".
 */
class CrashReporter private constructor() {

    fun recordException(throwable: Throwable) {
        Log.w(TAG, "recorded exception", throwable)
    }

    fun report(throwable: Throwable) {
        recordException(throwable)
    }

    companion object {
        private const val TAG = "CrashReporter"
        private val INSTANCE = CrashReporter()

        @JvmStatic
        fun getInstance(): CrashReporter = INSTANCE
    }
}
