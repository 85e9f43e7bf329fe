/*
 * Picks and shows the splash-screen ad once the activity is ready to leave the splash. It first
 * exits early for a closing activity, a VIP user, the app in the background or an earlier run.
 * Otherwise it reports wait-time events, builds candidates from the primary open ad and the
 * secondary interstitial, ranks them by ecpm and shows the winner. SplashAdListener receives
 * onContinue, which calls startMain with the fallback flag.
 */
package app.splash

import app.evtevex.AdHelper
import ads.manager.AppOpenManager
import ads.manager.InterstitialManager
import ads.manager.NativeManager
import ads.manager.AdSdkHelper
import ad.callback.OpenAdListener
import app.ads.tracking.Agent
import android.text.TextUtils
import app.pressure.AdCallbackWrapper
import com.ads.base.model.ShowType
import com.bp.healthtracker.model.SplashSort
import com.bp.healthtracker.ui.activity.SplashSecondBaseActivity
import com.frame.mvvm.base.Ktx
import com.jalvator.ads.optAdApi.ad.OptNative
import lifecycle.ActivityTracker
import app.ads.keys.SecureAdDecoder
import app.api.UserSession
import java.util.ArrayList

class SplashOpenAdTask(
    val activity: SplashSecondBaseActivity,
    val newUser: Boolean,
    val showFallback: Boolean
) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        val showFallback = showFallback
        // A valid VIP goes straight to startMain without any ad or event.
        if (UserSession.isVipValid()) {
            activity.startMain(showFallback)
            return
        }
        val onContinue = Runnable { activity.startMain(showFallback) }
        // In the background nothing is shown and startMain is not called here; adShown is set
        // instead.
        if (!ActivityTracker.isForeground(true)) {
            com.bumptech.glide.f.p("闪屏:退到后台了", activity.tag)
            activity.adShown = true
            return
        }
        // adResult acts as a one-shot guard, so a second run cannot show a second ad.
        if (activity.adResult == true) return
        activity.adResult = true
        // waitTime leaves out 500 ms: with a start at 10000 and a run at 13200, it is 2700.
        val waitTime = System.currentTimeMillis() - activity.startTime - 500L
        com.bumptech.glide.f.p(
            "显示开屏插页广告 time:$waitTime", activity.tag
        )
        Agent.reportEventNoop(
            "WaitTime",
            Pair("Times", waitTime.toString()),
            Pair(
                "From",
                if (this.newUser) "NewUser" else "Normal"
            )
        )
        run {
            val listener = SplashAdListener(activity, onContinue)
            val helper = AdHelper.manager
            if (!SecureAdDecoder.isNetworkAvailable(Ktx.appContext)) {
                Agent.reportCoreEvent(
                    "Sum_OpenAd_ShouldShow_CXYTw",
                    Pair("Location", "OpenScreen")
                )
            } else {
                Agent.reportCoreEvent(
                    "Sum_OpenAd_ShouldShow_CXYTw",
                    Pair("Location", "OpenScreen")
                )
            }
            // Readiness is tracked before ranking, from hasReadyInterstitial or
            // AppOpenManager.isReady(null).
            ad.callback.AdHelper.trackAdReady(
                InterstitialManager.hasReadyInterstitial() || AppOpenManager.isReady(null),
                "OpenScreen",
                ShowType.Open
            )
            val interId = AdHelper.getSecondaryAdId()
            val list: MutableList<SplashSort> = ArrayList()
            val primaryId = AdHelper.getPrimaryAdId()
            val openAdsByPlacement = AppOpenManager.openAdsByPlacement

            // -1.0 marks a missing candidate: an empty map, a missing primary entry or a null
            // isReady result all give -1.0, and then no Open entry is added.
            val splashAd = if (openAdsByPlacement.isEmpty()) -1.0 else {
                val readyInfo = openAdsByPlacement[primaryId]?.isReady()
                readyInfo?.ecpm ?: -1.0
            }
            if (splashAd != -1.0) {
                list.add(
                    SplashSort(
                        ShowType.Open, splashAd,
                        AdHelper.getPrimaryAdId()
                    )
                )
            }
            // The interstitial candidate uses the secondary id; a getEcpm result of -1.0 leaves it
            // out.
            val ecpm = InterstitialManager.getEcpm(interId)
            if (ecpm != -1.0) {
                list.add(
                    SplashSort(
                        ShowType.Inter,
                        ecpm, interId
                    )
                )
            }
            // Candidates are ordered by ecpm; the first one is shown.
            list.sortByDescending { (_, ecpm) -> ecpm }
            // sortByDescending is stable, so on equal ecpm the Open entry, added first, stays
            // ahead.
            com.bumptech.glide.f.p("开屏加个排序 $list ", "AdHelper")
            val sort: SplashSort?
            if (list.size > 0) {
                // sortByDescending is used, so list[0] has the highest ecpm. For example, Open 1.2 and
                // Inter 0.8 shows the Open.
                sort = list[0]
            } else {
                sort = null
            }
            // With no candidate, native readiness is worked out only for the log line; then
            // showInterstitial is called and the listener gets onError(-1, "No_AD").
            if (sort == null) {
                var isReady: Boolean
                val nativeAds = NativeManager.nativeAds
                if (nativeAds.isEmpty()) {
                    isReady = false
                } else {
                    val arrayList: MutableList<OptNative?> = ArrayList()
                    for (next in nativeAds.values) {
                        if (next.isLoadComplete) {
                            arrayList.add(next)
                        }
                    }
                    isReady = !arrayList.isEmpty()
                }
                com.bumptech.glide.f.p(
                    "闪屏：没开屏和插页  原生 isComplete:$isReady isReady:" + NativeManager.hasReadyNative(),
                    "AdHelper"
                )
                InterstitialManager.showInterstitial(interId, "OpenScreen")
                listener.onError(-1, "No_AD")
                return
            }
            if (sort.type === ShowType.Open) {
                com.bumptech.glide.f.p("闪屏：开屏价格胜出", "AdHelper")
                val placementId = sort.placementId
                val adListener =
                    OpenAdListener(helper, listener, false, this.newUser, waitTime, placementId)
                // An empty placement id skips showing and goes straight to the listener's onClose.
                if (TextUtils.isEmpty(placementId)) {
                    adListener.onClose()
                } else {
                    // The listener is registered in openAds under the placement id before show is
                    // called, and onShow(Open) is invoked on it directly just before show.
                    val map = AppOpenManager.openAds
                    map[placementId] = adListener
                    val openAds = AppOpenManager.openAdsByPlacement
                    openAds[placementId]?.shouldShow("OpenScreen")
                    AdSdkHelper.toPlatform(openAds[placementId]?.isReady())
                    map[placementId]?.onShow(ShowType.Open)
                    openAds[placementId]?.show(
                        activity, "OpenScreen", AdSdkHelper.toSceneType(ShowType.Open),
                        com.google.firebase.messaging.r_2(placementId, 4, false)
                    )
                }
            } else if (sort.type === ShowType.Inter) {
                com.bumptech.glide.f.p("闪屏：插页价格胜出", "AdHelper")
                val showTime: Long = waitTime
                // AdCallbackWrapper wraps the splash listener together with the manager, the user
                // type and waitTime, and is handed to showInterstitialAd.
                val normalListener = AdCallbackWrapper(
                    listener,
                    helper,
                    this.newUser, showTime
                )
                helper.showInterstitialAd(
                    activity, sort.placementId, "OpenScreen",
                    normalListener, ShowType.Open
                )
                return
            } else {
                return
            }
        }
    }
}
