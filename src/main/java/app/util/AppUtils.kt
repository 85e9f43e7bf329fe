package app.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * Process and logging helpers of the ad layer.
 */
object AppUtils {
    /** Whether the ad layer writes its debug logs; set from the ad config at SDK start. */
    @JvmStatic
    var logEnabled: Boolean = false

    /**
     * Name of the current process, or the package name when it cannot be found.
     */
    @JvmStatic
    fun getProcessName(context: Context): String {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName()
        }
        val pid = Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        manager?.runningAppProcesses?.forEach {
            if (it.pid == pid) return it.processName
        }
        return context.packageName
    }
}
