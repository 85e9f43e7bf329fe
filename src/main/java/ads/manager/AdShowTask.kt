/*
 * Runnable that reports an ad show to the app's listeners, with the path chosen by mode. Mode 0
 * takes the interstitial path, which reports revenue to the listener that InterstitialManager.show
 * registered. Any other mode takes the rewarded path through RewardAdHolder. Both paths first set
 * the shared BooleanRef, so its holder can tell the show was reported.
 */
package ads.manager

import android.text.TextUtils
import app.util.DebugConfig
import com.ads.base.model.AdType
import com.ads.base.model.ShowType
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import kotlin.jvm.internal.Ref

internal class AdShowTask(
    val state: Ref.BooleanRef,
    val adInfo: OptAdInfo?,
    val mode: Int,
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // Set before any lookup, so the flag is true even when no listener is found.
                state.element = true
                val advertId = adInfo?.positionId
                // A null position id, or one with no registered listener, leaves callback null,
                // and the revenue call below is then skipped.
                val callback = if (advertId != null) InterstitialManager.interstitialCallbacks[advertId] else null
                val platform = AdSdkHelper.toPlatform(adInfo)
                val showLog = AdType.INTER.text + " 广告展示，广告平台：" + adInfo?.mainInfo
                if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(showLog)) {
                    // debug-only log point
                }
                // A missing eCPM is reported as 0.0.
                callback?.onAdRevenue(platform, ShowType.Inter, adInfo?.ecpm ?: 0.0)
                val callbackLog = AdType.INTER.text + " 广告展示，adInterCallBack==null：" + (callback == null)
                if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(callbackLog)) {
                    // debug-only log point
                }
            }

            else -> {
                state.element = true
                val platform = AdSdkHelper.toPlatform(adInfo)
                val showLog = AdType.REWARD.text + " 广告展示，广告平台：" + platform.text
                if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(showLog)) {
                    // debug-only log point
                }
                RewardAdHolder.adLoader?.onRewardShow(platform, ShowType.Reward)
            }
        }
    }
}
