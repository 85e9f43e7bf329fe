package app.background.jobs

import android.app.ActivityManager
import android.content.Context
import com.frame.mvvm.base.Ktx
import diagnostics.anr.AnrDetector

/**
 * Small background jobs posted to handlers and executors, picked by [kind]:
 * 19 checks the process for an ANR (AnrDetector.reportTask).
 */
class TaskRunner(private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            19 -> {
                val manager = Ktx.getAppContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                AnrDetector.checkAnr(manager)
            }
        }
    }
}
