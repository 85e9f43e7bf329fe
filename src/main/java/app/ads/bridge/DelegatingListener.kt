package app.ads.bridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import ads.config.AdEventCallback
import ads.identifier.AdIdManager
import app.callback.InitCallbackWrapper
import app.sleep.ActionCallbackDispatcher
import bid.AdLossReason
import bid.BidCallback
import com.bumptech.glide.d_2
import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.jalvator.ads.ad.data.OptAdInfoInner
import components.ScrollChangedCallback
import launch.StartActivityDelegate
import sg.bigo.ads.api.Ad

/**
 * Hands callbacks of several kinds on to [delegate]; [kind] says what the delegate is:
 * - 2: a Bigo interstitial ad, 12: a Pangle rewarded ad, each told how its bid ended
 * - 3: the news-original page binding, which the web view reads on scroll
 * - 18: an activity that starts activities (for results) for the permission pages
 * - 27: the application, as the ad SDK's default start callback
 */
class DelegatingListener(@JvmField val delegate: Any?, @JvmField val kind: Int) :
    BidCallback, StartActivityDelegate, AdEventCallback, ScrollChangedCallback {

    override fun notifyWin(winner: OptAdInfoInner?, loser: OptAdInfoInner?) {
        if (kind == 12) {
            val bidding = delegate as PAGClientBidding
            bidding.win(loser?.getRealEcpm() ?: 0.0)
            return
        }
        val bid = (delegate as Ad).bid ?: return
        // Without a loser, the win is reported at price 0.0 with an empty platform name.
        if (loser != null) {
            bid.notifyWin(loser.getRealEcpm(), d_2.g(loser.getPlatformId()))
        } else {
            bid.notifyWin(0.0, "")
        }
    }

    override fun notifyLoss(winner: OptAdInfoInner?, loser: OptAdInfoInner?, reason: AdLossReason?) {
        // BID_WIN_NOT_SHOW gives 2, AD_LOAD_FAIL and TIMEOUT give 1, any other reason gives 102.
        val code = when (reason) {
            AdLossReason.BID_WIN_NOT_SHOW -> 2
            AdLossReason.AD_LOAD_FAIL, AdLossReason.TIMEOUT -> 1
            else -> 102
        }
        if (kind == 12) {
            val bidding = delegate as PAGClientBidding
            if (loser != null) {
                bidding.loss(loser.getRealEcpm(), code.toString(), d_2.g(loser.getPlatformId()))
            } else {
                bidding.loss(0.0, code.toString(), "")
            }
            return
        }
        val bid = (delegate as Ad).bid ?: return
        if (loser != null) {
            bid.notifyLoss(loser.getRealEcpm(), d_2.g(loser.getPlatformId()), code)
        } else {
            bid.notifyLoss(0.0, "", code)
        }
    }

    override fun startActivity(intent: Intent) {
        (delegate as Activity).startActivity(intent)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        (delegate as Activity).startActivityForResult(intent, requestCode)
    }

    /** The SDK asks for the advertising id before it starts. */
    override fun requestAdId(callback: ActionCallbackDispatcher) {
        AdIdManager.init(delegate as Context, InitCallbackWrapper(callback))
    }
}
