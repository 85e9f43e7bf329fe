package app.net

import com.jalvator.ads.admanager.log.AdLog

/**
 * Sends ad report events. This build has no report server, so each event is written to the ad
 * log instead.
 */
object ReportSender {
    @JvmStatic
    fun send(event: Any?) {
        if (event != null) {
            AdLog.d("report", "report " + event.javaClass.simpleName + ": " + event)
        }
    }
}
