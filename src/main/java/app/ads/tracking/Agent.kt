/*
 * Sends analytics events to Firebase and, for some calls, to AppsFlyer, and logs each one under a
 * single tag. Event methods turn vararg key-value pairs into a Bundle or a map and pass it to
 * firebase or appsFlyer. Both of those catch any SDK failure and print it instead of throwing.
 * Many public names are thin aliases of these same two paths. Agent also sets the Firebase user id
 * and user properties, and runs the first-interaction report on a single daemon worker, off the
 * caller's thread.
 */
package app.ads.tracking

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import analytics2.ReportTask
import analytics2.Tracker
import app.helper.getLanguageTag
import app.notification.NotificationHelper2
import com.appsflyer.AppsFlyerLib
import com.frame.mvvm.base.Ktx
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.Executors

/**
 * 事件上报：Firebase 事件（可选同时发 AppsFlyer），日志统一打在 "AgentReport" 下。
 */
object Agent {

    private const val TAG = "AgentReport"

    /**
     * One daemon thread runs the first-interaction reports in the order they are submitted;
     * because it is a daemon, it does not keep the process alive.
     */
    private val worker = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "agent-report").apply { isDaemon = true }
    }

    private fun toBundle(params: Array<out Pair<String, Any?>>): Bundle {
        val bundle = Bundle()
        for ((key, value) in params) {
            // Null values are dropped, and Int, Long, Double, Float and Boolean keep their type;
            // anything else is stored as its toString text, so ("count", 3) becomes an int but
            // ("day", 3.toShort()) becomes the string "3".
            when (value) {
                null -> {}
                is Int -> bundle.putInt(key, value)
                is Long -> bundle.putLong(key, value)
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putFloat(key, value)
                is Boolean -> bundle.putBoolean(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }

    private fun firebase(eventName: String, bundle: Bundle) {
        // A failure of the SDK call is printed but not rethrown, and the log line below is written
        // either way.
        try {
            FirebaseAnalytics.getInstance(Ktx.appContext).logEvent(eventName, bundle)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        Log.e(TAG, "event $eventName $bundle")
    }

    private fun appsFlyer(eventName: String, params: Array<out Pair<String, Any?>>) {
        val map = HashMap<String, Any>()
        for ((key, value) in params) {
            // Null values are skipped because the AppsFlyer map holds only non-null values, so
            // ("a", null) adds no key.
            if (value != null) map[key] = value
        }
        try {
            AppsFlyerLib.getInstance().logEvent(Ktx.appContext, eventName, map)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        Log.e(TAG, "af event $eventName $map")
    }

    /** Firebase 事件，参数可选 */
    @JvmStatic
    fun logFirebaseEvent(eventName: String, vararg params: Pair<String, Any?>) {
        firebase(eventName, toBundle(params))
    }

    @JvmStatic
    fun logEvent(eventName: String, vararg params: Pair<String, Any?>) {
        firebase(eventName, toBundle(params))
    }

    /**
     * @param toAppsFlyer true 时同时上报 AppsFlyer
     */
    @JvmStatic
    fun logEvent(eventName: String, toAppsFlyer: Boolean, vararg params: Pair<String, Any?>) {
        firebase(eventName, toBundle(params))
        if (toAppsFlyer) {
            appsFlyer(eventName, params)
        }
    }

    @JvmStatic
    fun logEventWithParams(eventName: String, vararg params: Pair<String, Any?>) {
        firebase(eventName, toBundle(params))
    }

    /**
     * An event without parameters is sent with an empty Bundle.
     */
    @JvmStatic
    fun logSimpleEvent(eventName: String) {
        firebase(eventName, Bundle())
    }

    @JvmStatic
    fun logFCEvent(eventName: String) {
        firebase(eventName, Bundle())
    }

    @JvmStatic
    fun log(eventName: String) {
        firebase(eventName, Bundle())
    }

    @JvmStatic
    fun onEvent(eventName: String) {
        firebase(eventName, Bundle())
    }

    @JvmStatic
    fun report(eventName: String) {
        reportCoreEvent(eventName)
    }

    @JvmStatic
    fun trackFeatureUse(eventName: String) {
        reportCoreEvent(eventName)
    }

    @JvmStatic
    fun reportEvent(eventName: String, vararg params: Pair<String, Any?>) {
        firebase(eventName, toBundle(params))
    }

    /** 核心事件：Firebase 与 AppsFlyer 都上报 */
    @JvmStatic
    fun reportCoreEvent(eventName: String, vararg params: Pair<String, Any?>) {
        // Core events always go to both services with the same pairs, with no flag to turn
        // AppsFlyer off.
        firebase(eventName, toBundle(params))
        appsFlyer(eventName, params)
    }

    /** 只打日志，不上报 */
    @JvmStatic
    fun reportEventNoop(eventName: String, vararg params: Pair<String, Any?>) {
        Log.d(TAG, "noop event $eventName ${params.joinToString()}")
    }

    /**
     * 带金额的事件（currency 固定 USD）。
     * @param toAppsFlyer true 时同时以 af_revenue 上报 AppsFlyer
     */
    @JvmStatic
    fun logValueEvent(eventName: String, value: Double, toAppsFlyer: Boolean) {
        val bundle = Bundle()
        // logValueEvent("purchase", 1.99, true) sends value 1.99 with currency USD to Firebase,
        // and af_revenue 1.99 with af_currency USD to AppsFlyer.
        bundle.putString("currency", "USD")
        bundle.putDouble("value", value)
        firebase(eventName, bundle)
        if (toAppsFlyer) {
            appsFlyer(eventName, arrayOf("af_revenue" to value, "af_currency" to "USD"))
        }
    }

    @JvmStatic
    fun logAppsFlyerEvent(eventName: String, vararg params: Pair<String, Any?>) {
        appsFlyer(eventName, params)
    }

    @JvmStatic
    fun bindUserId(userId: String) {
        // The tracker's user id is set before the Firebase call, so it still holds if that call
        // fails.
        Tracker.INSTANCE.userId = userId
        try {
            FirebaseAnalytics.getInstance(Ktx.appContext).setUserId(userId)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /** 当前语言标识，如 en、zh_CN */
    @JvmStatic
    fun getCurrentLanguage(context: Application): String = getLanguageTag()

    @JvmStatic
    fun onLanguageChanged(context: Application, language: String) {
        try {
            // This uses the passed context rather than Ktx.appContext.
            FirebaseAnalytics.getInstance(context).setUserProperty("language", language)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /** 首次交互：AppsFlyer 注册上报与启动事件，放到后台线程 */
    @JvmStatic
    fun onFirstInteract(context: Application) {
        val tracker = Tracker.INSTANCE
        // The context is set only when the tracker has none, so an earlier context is kept.
        if (tracker.context == null) {
            tracker.context = context
        }
        // The report runs on the worker thread; any failure is printed and dropped, so nothing
        // comes back to the caller.
        worker.execute {
            try {
                ReportTask(tracker, context, tracker.getUserId(), true).call()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /** 通知权限状态写入用户属性 */
    @JvmStatic
    fun reportPermissionState() {
        val context: Context = Ktx.appContext
        // The notification state is read at call time, so the property is only as current as the
        // last call.
        val enabled = NotificationHelper2.isNotificationEnabled(context)
        try {
            FirebaseAnalytics.getInstance(context).setUserProperty("notice_permission", if (enabled) "on" else "off")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

/** 同 [Agent.logFirebaseEvent] */
fun logFirebaseEvent(eventName: String, vararg params: Pair<String, Any?>) {
    // The spread passes the same pairs through unchanged.
    Agent.logFirebaseEvent(eventName, *params)
}
