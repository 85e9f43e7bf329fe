package app.codec

import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener

/**
 * Load listener for loads whose outcome nobody waits for (banner preloads): every event is
 * ignored.
 */
class NoOpAdLoadListener : OptAdLoadListener {
    override fun cannotConcurrencyLoadByPlacementIsLoading() {}

    override fun onAdLoadFirst(optAdInfo: OptAdInfo?) {}

    override fun onAdLoadEnd(status: OptStatus?, optAdInfo: OptAdInfo?, optAdError: OptAdError?) {}
}
