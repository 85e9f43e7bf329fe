package app.ads.callbacks

import bid.BidCallback
import bid.AdLossReason
import com.bumptech.glide.d_2
import com.jalvator.ads.ad.data.OptAdInfoInner
import sg.bigo.ads.api.Ad

/**
 * Bid result notifier for a Bigo ad (the native load listener passes kind 2 with its NativeAd).
 * Reports a win or a loss to the ad's own bid, as the Bigo splash and reward notifiers do. An ad
 * without a bid gets no report.
 */
class AdBidCallback(@JvmField val target: Any?, @JvmField val kind: Int) : BidCallback {

    override fun notifyWin(winner: OptAdInfoInner?, loser: OptAdInfoInner?) {
        val bid = (target as Ad).bid ?: return
        // Without a loser, the win is reported at price 0.0 with an empty platform name.
        if (loser != null) {
            bid.notifyWin(loser.getRealEcpm(), d_2.g(loser.getPlatformId()))
        } else {
            bid.notifyWin(0.0, "")
        }
    }

    override fun notifyLoss(winner: OptAdInfoInner?, loser: OptAdInfoInner?, reason: AdLossReason?) {
        // BID_WIN_NOT_SHOW gives 2, AD_LOAD_FAIL and TIMEOUT give 1, any other reason (null
        // included) gives 102.
        val code = when (reason) {
            AdLossReason.BID_WIN_NOT_SHOW -> 2
            AdLossReason.AD_LOAD_FAIL, AdLossReason.TIMEOUT -> 1
            else -> 102
        }
        val bid = (target as Ad).bid ?: return
        if (loser != null) {
            bid.notifyLoss(loser.getRealEcpm(), d_2.g(loser.getPlatformId()), code)
        } else {
            bid.notifyLoss(0.0, "", code)
        }
    }
}
