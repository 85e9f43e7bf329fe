package bidflow

import adapters.BidCallback
import bidding.BidRequest
import tracking.BidTracker

/**
 * Waits for the answer to [request], sent at [startTime]. A failed bid still counts as an answer,
 * so the auction can finish without it.
 */
class BidRequestCallback(@JvmField val request: Any?, @JvmField val startTime: Long) : BidCallback {

    fun onBidFailed(message: String?) {
        val bidRequest = request as BidRequest? ?: return
        BidTracker.trackBidResponse(bidRequest.adInfo, System.currentTimeMillis() - startTime, false)
        val auction = bidRequest.auction
        synchronized(auction.finished) {
            auction.responded[bidRequest.adInfo.instanceId] = false
            auction.markResponded(bidRequest.adInfo)
            if (auction.expectedCount == auction.responded.size && auction.finished.compareAndSet(false, true)) {
                auction.listener?.onComplete(auction.bidInfos)
            }
        }
    }
}
