/*
 * Wraps an AdFailureListener for open-screen ads, forwarding its callbacks and adding tracking
 * only when the ad did not come from the splash flow. onBid marks the ad as showing, sets the
 * app-wide shown flag and reports revenue tiers and an impression under placeId. onClose clears
 * the showing flag and delivers the close on the main dispatcher.
 */
package ad.callback

import ads.listener.AdFailureListener
import app.ads.tracking.AdRevenueReporter
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.healthtracker.PressureApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loading.AppCoroutineScope

class OpenAdListener(
    private val adHelper: AdHelper,
    private val listener: AdFailureListener,
    fromSplash: Boolean,
    fromTaskCheck: Boolean,
    requestTime: Long,
    placeId: String
) : AdFailureListener {

    private val fromSplash: Boolean
    private val placeId: String

    init {
        this.fromSplash = fromSplash
        this.placeId = placeId
    }

    override fun onShow(showType: ShowType?) {
        // From splash the show is forwarded; otherwise it is only tracked, and the false flag
        // keeps trackOpenScreen from reporting it.
        if (fromSplash) {
            listener.onShow(showType)
        } else {
            AdHelper.trackOpenScreen(adHelper, "Sum_AdError_Show", Platform.Other, false)
        }
    }

    override fun onError(error: Int, message: String) {
        // Errors are always forwarded; tracking is added only outside the splash flow.
        listener.onError(error, message)
        if (!fromSplash) {
            AdHelper.trackShowError("OpenScreen", ShowType.Open, message, error)
        }
    }

    override fun onPreload(platform: Platform) {
        // Ad params always use the OpenScreen location and Open type, whatever placeId was given.
        app.evtevex.AdHelper.setAdParams(platform, "OpenScreen", ShowType.Open, ShowType.Open)
        listener.onPreload(platform)
        if (!fromSplash) {
            AdHelper.trackOpenScreen(adHelper, "Sum_OpenAd_Click_CoDea", platform)
        }
    }

    override fun onBid(platform: Platform, value: Double) {
        adHelper.isShowingAd = true
        PressureApp.instance.showedAd = true

        AdRevenueReporter.reportRevenueTiers(value)
        // The impression is reported under placeId as its unit.
        AdRevenueReporter.reportAdImpression(platform, ShowType.Open, placeId, value)

        listener.onBid(platform, value)
        if (!fromSplash) {
            AdHelper.trackOpenScreen(adHelper, "Sum_OpenAd_Show_YksxM", platform)
        }
    }

    override fun onClose() {
        adHelper.isShowingAd = false
        // isShowingAd is cleared at once, but listener.onClose runs later on the main thread,
        // whichever thread delivered the close.
        AppCoroutineScope.launch {
            withContext(Dispatchers.Main) {
                listener.onClose()
            }
        }
    }
}
