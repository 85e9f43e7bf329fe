/*
 * Builds ad funnel events as key-value maps and hands them to the shared reporter. Each public
 * method only chooses an event name and its fields, and record does the rest. The reporting switch
 * is read on every call, so turning it off drops later events and leaves already queued ones
 * alone.
 */
package app.net

import core.ReportSettings
import reporting.ReportHolder

/**
 * Ad funnel events (should-show, load result and time, show) for the ad event server. They are
 * queued on the shared reporter only while reporting is on.
 */
object AdEventLogger {

    private fun record(vararg fields: Pair<String, Any?>) {
        if (!ReportSettings.getInstance().reportEnabled) {
            return
        }
        val event = HashMap<String, Any?>()
        // The timestamp goes in before the fields, so a field named "time" would overwrite it;
        // none of the callers here pass one.
        event["time"] = System.currentTimeMillis()
        for ((key, value) in fields) {
            event[key] = value
        }
        ReportHolder.reporter.add(event)
    }

    /** A placement is about to be shown in a scene. */
    @JvmStatic
    fun logEvent(adType: Int, placementId: String?, scene: String?) {
        record("event" to "should_show", "ad_type" to adType, "placement_id" to placementId, "scene" to scene)
    }

    @JvmStatic
    fun logShouldShowAd(adType: Int, placementId: String?, scene: String?) {
        // Same event as logEvent: both names produce one should_show record.
        logEvent(adType, placementId, scene)
    }

    @JvmStatic
    fun logLoadResult(adInfo: Any?, elapsedMillis: Long, success: Boolean) {
        // adInfo is stored as its text, and a null adInfo stays null; logLoadTime below differs
        // only in its event name.
        record("event" to "load_result", "ad_info" to adInfo?.toString(), "elapsed" to elapsedMillis, "success" to success)
    }

    @JvmStatic
    fun logLoadTime(adInfo: Any?, elapsedMillis: Long, success: Boolean) {
        record("event" to "load_time", "ad_info" to adInfo?.toString(), "elapsed" to elapsedMillis, "success" to success)
    }

    @JvmStatic
    fun logShow(adInfo: Any?) {
        record("event" to "show", "ad_info" to adInfo?.toString())
    }

    @JvmStatic
    fun logShowAd(adType: Int, adUnitId: Any?, placementId: Any?) {
        // The three show methods share the event name "show" but carry different fields, so a
        // reader of the events must tell them apart by their keys.
        record("event" to "show", "ad_type" to adType, "ad_unit_id" to adUnitId, "placement_id" to placementId)
    }

    @JvmStatic
    fun trackShow(adInfo: Any?, requestId: String?, callerId: String?) {
        record("event" to "show", "ad_info" to adInfo?.toString(), "request_id" to requestId, "caller_id" to callerId)
    }
}
