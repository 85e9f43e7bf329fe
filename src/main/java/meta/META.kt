package meta

import android.content.Context

/**
 * Facts about the installed package that are read once per process.
 */
object META {
    /** First install time of this package in ms, 0 until [loadInstallTime] found it. */
    var installTime: Long = 0L

    fun loadInstallTime(context: Context) {
        installTime = try {
            context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        } catch (e: Exception) {
            0L
        }
    }
}
