package app.lifecycle.tracking

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import news.MeasureType
import prefs.PrefStore

/**
 * Launch checks and analytics labels shared by the screens.
 */
object AnalyticsTracker {

    /** Logs the app-upgrade checks when set. */
    @JvmField
    var debug: Boolean = false

    /**
     * When the app has been replaced by another package (its id stored under
     * "key_force_update_pkg") that is installed on the device, opens that app instead, finishes
     * [activity] and returns true.
     */
    @JvmStatic
    fun shouldJumpToNewApp(activity: Activity): Boolean {
        val newPkg = PrefStore.getString("key_force_update_pkg")
        if (TextUtils.isEmpty(newPkg) || newPkg == activity.packageName) return false
        val launch = activity.packageManager.getLaunchIntentForPackage(newPkg!!) ?: return false
        if (debug) {
            Log.e("AppUpgrade", "jumpToNewApp: newPkg=$newPkg")
        }
        activity.startActivity(launch)
        activity.finish()
        return true
    }

    /** Ends this app's process; used when this package has been replaced. */
    @JvmStatic
    fun forceStop() {
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    /** Analytics label of a measurement, e.g. "Pressure". */
    @JvmStatic
    fun describe(type: MeasureType): String = type.name

    @JvmStatic
    fun functionName(type: MeasureType): String = type.name
}
