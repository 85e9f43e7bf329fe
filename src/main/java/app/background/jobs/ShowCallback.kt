package app.background.jobs

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.jalvator.ads.optActualAd.impl.AdEventDispatcher

/**
 * Reward listener of an AdMob rewarded show; kind tells the adapter (5: rewarded, 6: rewarded
 * interstitial). The earned reward is reported to the adapter as notifyReward(1), the way
 * the Mintegral and IronSource adapters report theirs.
 */
class ShowCallback(private val target: Any, private val kind: Int) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        (target as AdEventDispatcher).notifyReward(1)
    }
}
