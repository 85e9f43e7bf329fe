package tracking

import com.jalvator.ads.ad.data.OptAdInfoInner
import com.jalvator.ads.admanager.log.AdLog

/** Logs how long a bidder took to answer and whether it bid. */
object BidTracker {
    @JvmStatic
    fun trackBidResponse(adInfo: OptAdInfoInner, elapsedMillis: Long, success: Boolean) {
        AdLog.d("bid", "bid response instance=" + adInfo.instanceId + " platform=" + adInfo.platformId +
            " success=" + success + " cost=" + elapsedMillis + "ms")
    }
}
