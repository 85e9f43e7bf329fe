// Stand-in for Play Core's binding to the Play Store update service; never bound in this build.
package playcore.update

import android.os.Handler
import android.os.Looper
import android.util.Log

class UpdateService {
    /** Stays null: there is no Play Store service to bind to. */
    val binder: Binder? = null

    class Binder {
        private val handler = Handler(Looper.getMainLooper())
        fun getHandler(): Handler = handler
    }

    /** Play Core's logger: [u] is its tag. */
    class Logger(@JvmField val u: String) {
        fun i(format: String, vararg args: Any?) {
            Log.i("PlayCore", u + " : " + String.format(format, *args))
        }
    }

    companion object {
        @JvmField
        val logger = Logger("AppUpdateService")
    }
}
