/*
 * Clears the helper's showing flag, logs the wait and tells the callback that no reward was
 * earned.
 */
package app.reward

import ad.callback.AdHelper
import adcallback.RewardCallback
import analytics2.TimeUtils
import app.log.AdPreferenceCodec
import kotlin.jvm.internal.Ref

/**
 * 激励视频没有发放奖励时的收尾：超时、展示失败或未获奖励就关闭。
 */
class RewardResultHandler(
    private val helper: AdHelper,
    private val callback: RewardCallback,
    private val requestTime: Ref.LongRef
) : Runnable {

    override fun run() {
        helper.isShowingAd = false
        // requestTime is a shared ref, so the elapsed time uses its value when this runs, not when
        // the handler was built.
        AdPreferenceCodec.logDebug("激励未获奖励 耗时 ${TimeUtils.now() - requestTime.element} ms", "AdHelper")
        callback.onRewardClose(false, 0.0)
    }
}
