package ads.manager

import adcallback.RewardCallback
import app.medication.AdLogListener
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.jalvator.ads.optAdApi.ad.OptRewardInterstitial

/**
 * 激励视频的Holder
 */
object RewardAdHolder {
    var rewardAd: OptRewardInterstitial? = null
    val mainHandler = Handler(Looper.getMainLooper())

    val isRewardReady: Boolean
        get() {
            return rewardAd?.isReady() != null
        }
    var adLoader: RewardCallback? = null
    /**
     * Only the first id is used, and an empty array throws from first(). The OptRewardInterstitial is created
     * once and reused across loads.
     */
    fun loadRewardAd(context: Context, adIds: Array<String>) {
            val id = adIds.first()
            if (rewardAd == null) {
                rewardAd = OptRewardInterstitial(id)
            }
        rewardAd?.loadAd(false, AdLogListener(id,2))
    }
}
