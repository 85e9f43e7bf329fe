/*
 * Relays reward-ad events from the ad SDK to a caller's RewardCallback and updates Ref holders
 * that it shares with the caller. shown and closed are set here and checked when the platform
 * reports an unrewarded close. rewarded is set when the ad has been shown, and on close it decides
 * whether the delegate gets onRewardClose or the timeout task runs instead. Shown and show-error
 * events both remove the pending timeout task from the helper's main handler, and most events are
 * also tracked.
 */
package ad.callback

import adcallback.RewardCallback
import adparams.AdParamsHolder
import androidx.appcompat.app.AppCompatActivity
import app.log.AdPreferenceCodec
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import app.anim.KvStore
import loading.AppCoroutineScope
import loading.LoadingManager
import app.analytics3.SettingsCache
import analytics2.TimeUtils
import app.ads.tracking.AdRevenueReporter

class RewardAdCallback(
    private val helper: AdHelper,
    private val rewarded: Ref.BooleanRef,
    private val delegate: RewardCallback,
    private val delay: Ref.LongRef,
    private val timeoutTask: Ref.ObjectRef<Runnable>,
    private val closed: Ref.BooleanRef,
    private val shown: Ref.BooleanRef,
    private val placeId: String,
    private val activity: AppCompatActivity
) : RewardCallback() {

    override fun onAdCloseUnrewarded() {
        // Closes on the platform's behalf only after a show, and only if no close has
        // already been handled.
        if (!closed.element && shown.element) {
            AdPreferenceCodec.logDebug("广告平台没有触发 close，兼容处理", "AdHelper")
            TimeUtils.refresh()
            // The call passes true, but the delegate only hears of a reward if onAdShowed has
            // already set the rewarded flag.
            onRewardClose(true, 0.0)
        }
    }

    override fun onAdClick(platform: Platform, type: ShowType?) {
        // Click parameters are recorded with Reward as both show types, and the delegate always
        // gets a null type whatever the SDK reported.
        AdParamsHolder.setAdParams(
            platform,
            placeId,
            ShowType.Reward,
            ShowType.Reward,
        )
        delegate.onAdClick(platform, null)

        AdHelper.trackAdEvent(
            helper, "Sum_RewardedAd_Click_CoDea",
            placeId, platform)

        AdPreferenceCodec.logDebug("广告 onClick", "AdHelper")
    }

    /**
     *  激励结束
     */
    override fun onRewardClose(isRewarded: Boolean, rewardAmount: Double) {
        AdPreferenceCodec.logDebug("showReward close ", "AdHelper")
        // Setting closed first stops onAdCloseUnrewarded from handling this close a second time.
        closed.element = true
        helper.isShowingAd = false
        AppCoroutineScope.defaultScope.launch {
            // The 300 ms pause runs off the main thread. The outcome is then delivered on Main:
            // the reward close goes to the delegate when rewarded, and the caller's timeout task
            // runs otherwise.
            kotlinx.coroutines.delay(300)
            withContext(Dispatchers.Main) {
                if (rewarded.element) {
                    AdPreferenceCodec.logDebug("showReward onReward ", "AdHelper")
                    TimeUtils.refresh()
                    delegate.onRewardClose(rewarded.element, rewardAmount)
                } else {
                    timeoutTask.element.run()
                }
            }
        }
    }

    override fun onAdShowError(pf: Platform, type: ShowType?, code: Int, msg: String) {
        super.onAdShowError(pf, type, code, msg)
        // The queued timeout is removed and then run at once, so a show error ends the flow
        // immediately instead of after its delay. Only Reward-type errors are tracked.
        helper
            .mainHandler
            .removeCallbacks(timeoutTask.element)
        if (type == ShowType.Reward) {
            AdHelper.trackShowError(placeId, type, msg, code)
        }
        timeoutTask.element.run()
    }

    override fun onAdShown(platform: Platform, type: ShowType?) {
        super.onAdShown(platform, type)
        helper
            .mainHandler
            .removeCallbacks(timeoutTask.element)
        // shown lets a later unrewarded close be handled. isShowingAd stays true until
        // onRewardClose clears it.
        shown.element = true
        helper.isShowingAd = true
        LoadingManager.dismissActivityLoading(activity)
        delegate.onAdShown(platform, type)
        AdHelper.trackRewardedState("Normal", placeId)

        AdHelper.trackAdEvent(
            helper, "Sum_RewardedAd_Show_YksxM",
            placeId, platform)
        /* 广告展示次数 展示广告*/
        SettingsCache.rewardShowCount++
        try {
            val kv: MMKV =
                if (KvStore.mmkv != null) KvStore.mmkv!! else MMKV.defaultMMKV()
            kv.encode("key_reward_show_count", SettingsCache.rewardShowCount)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAdShowFailed(type: ShowType?) {
        // Only Reward failures are tracked, with Platform.Other because this event carries no
        // platform.
        if (type == ShowType.Reward) {
            AdHelper.trackAdEvent(
                helper, "Sum_AdError_Show",
                placeId, Platform.Other, false)
        }
    }

    override fun onAdShowed(platform: Platform, type: ShowType?, price: Double) {
        // Setting rewarded here is what makes onRewardClose deliver a reward to the delegate. A
        // null type is reported as Reward for the impression.
        rewarded.element = true
        delegate.onAdShowed(platform, type, price)
        AdRevenueReporter.reportRevenueTiers(price)
        AdRevenueReporter.reportAdImpression(
            platform,
            if (type == null) ShowType.Reward else type,
            placeId,
            price
        )
        AdHelper.trackAdEvent(
            helper, "Sum_RewardedAd_Showed", placeId,
            platform)
    }

}
