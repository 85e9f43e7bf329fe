package app.codec

import android.app.Activity
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.Log

object DisplayUtils {

    @JvmStatic
    fun getDisplayMetrics(): DisplayMetrics = Resources.getSystem().displayMetrics

    /** dp to pixels as a float, e.g. 10dp at density 2.75 gives 27.5. */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * getDisplayMetrics().density

    /** dp to whole pixels, rounded: 10dp at density 2.75 gives 28. */
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * getDisplayMetrics().density + 0.5f).toInt()

    /** Called from every screen's onPause; only logs which page left the foreground. */
    @JvmStatic
    fun onPagePaused(activity: Activity) {
        Log.d("PageTrack", "paused " + activity.javaClass.simpleName)
    }

    /** Log tag of the transport runtime, e.g. "TransportRuntime.CctTransportBackend". */
    @JvmStatic
    fun tag(name: String): String = "TransportRuntime.$name"

    @JvmStatic
    fun debug(name: String, format: String, arg: Any?) {
        val tag = tag(name)
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, arg))
        }
    }

    @JvmStatic
    fun error(name: String, message: String, e: Throwable?) {
        val tag = tag(name)
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, e)
        }
    }

    /** A new ANR report of the process message and the main thread's stack (see AnrDetector). */
    @JvmStatic
    fun create(message: String?, stackTrace: String): reporting.CrashReport =
        reporting.CrashReport(message, stackTrace)
}
