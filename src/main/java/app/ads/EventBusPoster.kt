package app.ads

import android.content.Context
import android.os.Bundle
import app.log.AdPreferenceCodec
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.Ktx
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalvator.ads.admanager.log.AdLog
import permission.PermissionCallback

/**
 * Small shared helpers: posting app events on the flow bus, reporting analytics events,
 * building ad log lines and a few lookups used by the ad, push and codec code.
 */
object EventBusPoster {

    /** Posts [event] on [core] under the name of [clazz], the name its observers listen on. */
    @JvmStatic
    fun post(clazz: Class<*>, eventName: String, core: EventBusCore, event: Any) {
        core.postEvent(event, clazz.name)
    }

    @JvmStatic
    fun postEvent(clazz: Class<*>, eventName: String, core: EventBusCore, event: Any) {
        post(clazz, eventName, core, event)
    }

    /** Logs [eventName] to Firebase Analytics and writes [logMsg] to the log under [tag]. */
    @JvmStatic
    fun reportEvent(context: Context, eventName: String, bundle: Bundle, logMsg: String, tag: String) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
        AdPreferenceCodec.logError(logMsg, tag)
    }

    @JvmStatic
    fun post(ktx: Ktx.Companion, eventName: String, bundle: Bundle, logMsg: String, tag: String) {
        reportEvent(ktx.getAppContext(), eventName, bundle, logMsg, tag)
    }

    @JvmStatic
    fun postEvent(ktx: Ktx.Companion, eventName: String, bundle: Bundle, logMsg: String, tag: String) {
        reportEvent(ktx.getAppContext(), eventName, bundle, logMsg, tag)
    }

    /** Hands the denied permissions of a finished request to [callback]. */
    @JvmStatic
    fun post(permissions: ArrayList<String>, doNotAskAgain: Boolean, callback: PermissionCallback?) {
        callback?.onPermissionDenied(permissions, doNotAskAgain)
    }

    @JvmStatic
    fun addAll(list: ArrayList<Any?>, a: String, b: String, c: String, d: String) {
        list.add(a)
        list.add(b)
        list.add(c)
        list.add(d)
    }

    /** Appends [id] and [suffix] to [sb] and logs the line under [tag]. */
    @JvmStatic
    fun appendTagged(sb: StringBuilder, id: Any?, suffix: String, tag: String) {
        sb.append(id)
        sb.append(suffix)
        AdLog.d(tag, sb.toString())
    }

    @JvmStatic
    fun log(sb: StringBuilder, id: Any?, suffix: String, tag: String) {
        appendTagged(sb, id, suffix, tag)
    }

    @JvmStatic
    fun appendAndLog(sb: StringBuilder, id: Any?, suffix: String, tag: String) {
        appendTagged(sb, id, suffix, tag)
    }

    @JvmStatic
    fun logMessage(prefix: String, id: Any?, suffix: String, tag: String) {
        logTagged(prefix, id, suffix, tag)
    }

    @JvmStatic
    fun logTagged(prefix: String, id: Any?, suffix: String, tag: String) {
        AdLog.d(tag, "$prefix$id$suffix")
    }

    /** Appends [id] and [suffix] to [sb] and logs the line as an error under [tag]. */
    @JvmStatic
    fun appendPairAndLog(sb: StringBuilder, id: Any?, suffix: String, tag: String) {
        sb.append(id)
        sb.append(suffix)
        AdLog.e(tag, sb.toString())
    }

    /** Name of a barcode format number (1 = AZTEC ... 15 = UPC_A ...). */
    @JvmStatic
    fun formatName(format: Int): String = when (format) {
        1 -> "AZTEC"
        2 -> "CODABAR"
        3 -> "CODE_39"
        4 -> "CODE_93"
        5 -> "CODE_128"
        6 -> "DATA_MATRIX"
        7 -> "EAN_8"
        8 -> "EAN_13"
        9 -> "ITF"
        10 -> "MAXICODE"
        11 -> "PDF_417"
        12 -> "QR_CODE"
        13 -> "RSS_14"
        14 -> "RSS_EXPANDED"
        15 -> "UPC_A"
        16 -> "UPC_E"
        17 -> "UPC_EAN_EXTENSION"
        else -> "null"
    }

    /** Text for a position request failure code. */
    @JvmStatic
    fun errorText(code: Int): String = "location error, code: $code"
}
