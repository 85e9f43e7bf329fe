package ads.manager

import com.ads.base.model.ShowType
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.listener.OptAdShowListener
import kotlin.jvm.internal.Ref

/**
 * Show listener of one interstitial show: passes the SDK's events to the app listener registered
 * under the placement in InterstitialManager.interstitialCallbacks.
 */
class InterstitialShowListener(
    private val placementId: String,
    private val showType: ShowType,
) : OptAdShowListener {
    private val shown = Ref.BooleanRef()

    private val callback
        get() = InterstitialManager.interstitialCallbacks[placementId]

    override fun onAdShowSuccess(optAdInfo: OptAdInfo?) {
        callback?.onAdShow(showType)
        // AdMob shows report revenue from onAdmobPingBack, every other network from here.
        if (optAdInfo != null && !optAdInfo.isAdmob()) {
            RewardAdHolder.mainHandler.post(AdShowTask(shown, optAdInfo, 0))
        }
    }

    override fun onAdmobPingBack(optAdInfo: OptAdInfo?) {
        if (optAdInfo != null && optAdInfo.isAdmob()) {
            RewardAdHolder.mainHandler.post(AdShowTask(shown, optAdInfo, 0))
        }
    }

    override fun onAdClicked(optAdInfo: OptAdInfo?) {
        callback?.onAdClick()
    }

    override fun onAdReward(optAdInfo: OptAdInfo?, count: Int) {}

    override fun onAdShowFailed(optAdInfo: OptAdInfo?, optAdError: OptAdError?) {
        callback?.onAdLoadFailed(
            AdSdkHelper.toPlatform(optAdInfo),
            showType,
            optAdError?.thirdErrorCode ?: -1,
            optAdError?.errorMsg ?: ""
        )
        InterstitialManager.interstitialCallbacks.remove(placementId)
    }

    override fun onAdClose(optAdInfo: OptAdInfo?) {
        // The app listener takes a close as the end of the ad's time on screen.
        callback?.onAdTimer(0, optAdInfo?.getEcpm() ?: 0.0)
        InterstitialManager.interstitialCallbacks.remove(placementId)
    }
}
