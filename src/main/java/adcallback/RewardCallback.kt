package adcallback

import com.ads.base.model.Platform
import com.ads.base.model.ShowType

/**
 * Callback of a rewarded ad show. Every event has an empty default, so a screen overrides only
 * what it handles; onRewardClose tells whether the reward was earned.
 */
abstract class RewardCallback {
    open fun onAdClick(platform: Platform, type: ShowType?) {}

    open fun onAdShown(platform: Platform, type: ShowType?) {}

    open fun onAdShowed(platform: Platform, type: ShowType?, price: Double) {}

    open fun onRewardShow(platform: Platform, type: ShowType?) {}

    open fun onAdShowFailed(type: ShowType?) {}

    open fun onAdShowError(pf: Platform, type: ShowType?, code: Int, msg: String) {}

    open fun onAdCloseUnrewarded() {}

    open fun onRewardClose(isRewarded: Boolean, rewardAmount: Double) {}

    /** Releases what a held callback keeps; the main screen calls it before dropping the held one. */
    open fun destroy() {}
}
