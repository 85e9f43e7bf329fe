/*
 * Polls ad readiness on the splash screen and decides when the splash may end. Each run updates
 * any readiness flag that is still false from the ad managers. It then runs onComplete once the
 * set of flags needed for this user is ready, or once interReady holds and splashTimeout has
 * passed. All flags are Ref holders shared with the code that created the task, so results carry
 * over between runs.
 */
package app.splash

import app.evtevex.AdHelper
import ads.manager.AppOpenManager
import ads.manager.InterstitialManager
import ad.callback.MultiTaskRunnable
import com.bp.healthtracker.ui.activity.SplashSecondBaseActivity
import kotlin.jvm.internal.Ref
import app.remoteconfig.RemoteConfigHelper
import app.analytics3.SettingsCache

class SplashAdCheckTask(
    val adResult: Ref.ObjectRef<Any?>,
    val startTime: Long,
    val progress: Ref.IntRef,
    val timeout: Ref.IntRef,
    val activity: SplashSecondBaseActivity,
    val openAdReady: Ref.BooleanRef,
    val interReady: Ref.BooleanRef,
    val nativeReady: Ref.BooleanRef,
    val interAdReady: Ref.BooleanRef,
    val openAdDone: Ref.ObjectRef<Any?>,
    val onComplete: Runnable,
    val interDone: Ref.ObjectRef<Any?>
) : Runnable {
    override fun run() {
        // A null adResult makes the run do nothing.
        if (adResult.element == null) return
        val elapsed = System.currentTimeMillis() - startTime
        // With timeout 5000, MultiTaskRunnable is posted once elapsed exceeds 6000 ms or progress
        // reaches 100; this run still goes on to the checks below.
        if (progress.element >= 100 || elapsed > timeout.element + 1000) {
            activity.binding.root.post(
                MultiTaskRunnable(
                    activity,
                    adResult,
                    2,
                    interReady
                )
            )
        }
        // Ready flags stay set: once true, they are not queried again.
        if (!openAdReady.element) {
            val primaryId = AdHelper.getPrimaryAdId()
            val openAds = AppOpenManager.openAdsByPlacement
            // Ready only when the map is not empty and the primary entry exists with isLoadComplete
            // true.
            openAdReady.element = !openAds.isEmpty() && openAds[primaryId]?.isLoadComplete == true
        }
        if (!interReady.element) {
            interReady.element = AppOpenManager.isReady(AdHelper.getPrimaryAdId())
        }
        val secondaryId = AdHelper.getSecondaryAdId()
        if (!nativeReady.element) {
            // Without a secondary id, the first entry of the remote config inters list is checked
            // instead, or an empty string if that list is empty.
            nativeReady.element = if (secondaryId.isNullOrEmpty()) {
                AdHelper
                    .isInterstitialLoaded(RemoteConfigHelper.getPolyConfig().inters.firstOrNull().orEmpty())
            } else {
                AdHelper.isInterstitialLoaded(secondaryId)
            }
        }
        if (!interAdReady.element) {
            if (secondaryId.isNullOrEmpty()) {
                interAdReady.element = InterstitialManager.isReady(
                    RemoteConfigHelper.getPolyConfig().inters.firstOrNull()
                )
            } else {
                interAdReady.element = InterstitialManager.isReady(secondaryId)
            }
        }
        // Users with isFromAdUser false need only openAdReady and interReady; users with it true
        // need all four flags.
        if ((openAdReady.element && interReady.element && !SettingsCache.isFromAdUser)
            || (SettingsCache
                .isFromAdUser && openAdReady.element && nativeReady.element && interReady.element && interAdReady.element)
        ) {
            if (openAdDone.element != true) {
                // null marks the first completion, so the log line is written only then.
                if (openAdDone.element == null) {
                    com.bumptech.glide.f.p(
                        "广告全部 加载完成，用时：$elapsed", activity.tag
                    )
                    openAdDone.element = false
                }
                activity.cancelAnimators()
                openAdDone.element = true
                AdHelper.preloadAds(activity, null)
                onComplete.run()
                return
            }
        }
        if (interReady.element) {
            if (interDone.element != true) {
                val splashTimeout = activity.splashTimeout
                // Fallback: with interReady true but the full set still missing, onComplete runs
                // once elapsed exceeds splashTimeout, and setting interDone keeps it from running
                // again.
                if (elapsed > splashTimeout) {
                    val timeoutMessage = "超过${splashTimeout}s还没有全部加装完，用时：$elapsed"
                    com.bumptech.glide.f.p(timeoutMessage, activity.tag)
                    AdHelper.preloadAds(activity, null)
                    activity.cancelAnimators()
                    interDone.element = true
                    onComplete.run()
                }
            }
        }
    }
}
