/*
 * Polls for a reward ad to become ready while a loading screen is up, and decides when to request
 * the show or give up. Each run adds 20 ms to the waited counter, turns it into a percentage of a
 * 6000 ms window, and logs a waiting event at most every 3 seconds. Once the ad is ready, the
 * helper's task is rescheduled so the loading screen lasts at least about 3 seconds, and the show
 * is requested at 100 percent. If the ad is still not ready after 6 seconds, or reward waiting is
 * off, the timeout task runs.
 */
package ad.callback

import ads.manager.RewardAdHolder
import androidx.appcompat.app.AppCompatActivity
import app.log.AdPreferenceCodec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import loading.AppCoroutineScope
import loading.LoadingManager
import app.ads.tracking.Agent
import java.util.concurrent.TimeUnit

class RewardWaitRunnable(
    private val waitState: Ref.BooleanRef,
    private val helper: AdHelper,
    private val startTime: Ref.LongRef,
    private val waitedMs: Ref.LongRef,
    private val rewardEnabled: Boolean,
    private val lastLogTime: Ref.LongRef,
    private val loadedFlag: Ref.BooleanRef,
    private val showDelay: Ref.LongRef,
    private val reloadDelay: Ref.LongRef,
    private val placeId: String,
    private val activity: AppCompatActivity,
    private val timeoutTask: Ref.ObjectRef<Runnable>,
    private val shownTask: Ref.LongRef,
    private val closeTask: Ref.ObjectRef<Runnable>
) : Runnable {

    override fun run() {
        // A cleared wait flag means waiting has ended, so the scheduler is reset and the helper's
        // task is dropped.
        if (!waitState.element) {
            AdPreferenceCodec.logDebug("isWaitLoad ${waitState.element}", "AdHelper")
            helper.resetScheduler()
            helper.adManager = null
            return
        }

        // 统计读取时间
        val readTimeMs: Long = System.currentTimeMillis() - startTime.element
        // The counter assumes 20 ms per run, apart from the real elapsed time in readTimeMs.
        waitedMs.element += 20


        // per reaches 100 after 300 runs (6000 / 20). With reward waiting disabled it is 100 at
        // once.
        val per = if (rewardEnabled) (waitedMs.element.toFloat() / 6000L * 100).toInt() else 100
        if (System.currentTimeMillis() - lastLogTime.element >= 3000) {
            // The event name carries the whole seconds waited, so 4200 ms gives a suffix of 4.
            Agent.logFirebaseEvent( "Waiting_AD_Show_TimesOut_" + readTimeMs / 1000)
            lastLogTime.element = System.currentTimeMillis()
        }

        if (RewardAdHolder.isRewardReady) {
            // 确保时间最少展示3秒
            if (!loadedFlag.element && rewardEnabled) {
                showDelay.element = 800
                loadedFlag.element = true
                if (800 + readTimeMs < 3000) {
                    showDelay.element = 3000 - readTimeMs
                }
                // The period spreads that delay over the 20 ms steps left in the 6000 ms window.
                // At 1000 ms it is 2000 / 250 = 8 ms. The divisor is kept at least 1, so readiness
                // at or past 6000 ms does not divide by zero.
                reloadDelay.element = showDelay.element / ((6000 - readTimeMs) / 20L).coerceAtLeast(1L)
                helper.resetScheduler()
                AdPreferenceCodec.logDebug("激励 isReady 可显示 不到显示时间", "AdHelper")
                helper.pendingTask = helper
                    .scheduler
                    .scheduleAtFixedRate(
                        helper.adManager, 0, reloadDelay.element, TimeUnit
                            .MILLISECONDS
                    )
            }

            if (per >= 100) {

                helper.resetScheduler()
                helper.adManager = null
                AdPreferenceCodec.logDebug("激励 isReady 可显示", "AdHelper")
                // Clearing waitState before the show makes any run already queued return early.
                waitState.element = false

                AppCoroutineScope.scope.launch(Dispatchers.Main) {
                    LoadingManager.dismissActivityLoading(activity)
                    // The timeout task is armed with shownTask's value as its delay.
                    // RewardAdCallback removes the task from this handler when the ad shows or
                    // fails.
                    helper
                        .mainHandler
                        .postDelayed(timeoutTask.element, shownTask.element)
                    RewardAdHolder.rewardAd?.shouldShow(placeId)

                    closeTask.element.run()
                }
            }
        } else if (!loadedFlag.element && readTimeMs > 6000 || !rewardEnabled) {
            helper.resetScheduler()
            AdPreferenceCodec.logDebug("激励 耗时 $readTimeMs ms 没有加载到", "AdHelper")
            AdHelper.trackRewardedState("TimeOut", placeId)

            AppCoroutineScope.scope.launch(Dispatchers.Main) {

                LoadingManager.dismissActivityLoading(activity)

                // shouldShow is still called for the place before the timeout task runs on the
                // main thread.
                RewardAdHolder
                    .rewardAd
                    ?.shouldShow(placeId)
                timeoutTask.element.run()
            }
        }
    }

}
