/*
 * Coordinates banner and interstitial ad display and the ad SDK start-up. showBanner preloads for
 * the top activity, chains a refresh while a banner is ready, and hands the container to
 * BannerAdManager. showInterstitialAd builds an InterstitialListener that shares a start-time
 * holder and a shown flag with it. It then shows the ad at once, shows it after a one-second
 * loading overlay, or requests a load and reports failure. The isShowingAd and retentionData
 * fields are written by the listeners while an ad is on screen. The companion object fills an
 * AdInitConfig from identifiers, resources and remote config before starting the SDK.
 */
package ad.callback

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import ads.config.AdInitConfig
import ads.config.AdEventCallback
import ads.config.ADPlatformId
import ads.config.ADPreloadUnitId
import ads.identifier.AdIdManager
import ads.listener.AdEventListener
import ads.listener.AdLifecycleListener
import ads.manager.AdSdkHelper
import ads.manager.BannerAdManager
import ads.manager.InterstitialManager
import app.evtevex.BannerRefreshManager
import app.ads.EventBusPoster
import app.ads.keys.SecureAdDecoder
import app.ads.tracking.Agent
import app.helper.getLanguageTag
import app.lifecycle.ActivityTracker
import app.log.logDebug
import app.remoteconfig.RemoteConfigHelper
import analytics2.TimeUtils
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.healthtracker.R
import com.bp.healthtracker.model.RetentionData
import com.bp.healthtracker.notification.item.DailyPaperPushActivity
import com.bp.healthtracker.notification.item.EveningNewsPushActivity
import com.bp.healthtracker.notification.item.MorningNewsPushActivity
import com.bp.healthtracker.notification.item.RemindTakePushActivity
import com.bp.healthtracker.notification.item.VerUpdatePushActivity
import com.frame.mvvm.base.Ktx
import kotlin.jvm.internal.Ref
import loading.LoadingManager
import java.util.ArrayList
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

class AdHelper {
    var adManager: Runnable? = null
    /**
     * Single-thread executor that resetScheduler replaces with a fresh instance, so code that
     * schedules work must read this field after any reset rather than keep the old executor.
     */
    var scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Cancelled with interruption by resetScheduler before the executor it belongs to is shut
     * down.
     */
    var pendingTask: ScheduledFuture<*>? = null
    /**
     * Set true by InterstitialListener.onAdRevenue and OpenAdListener.onBid, and set false on
     * close or when a new interstitial request starts.
     */
    var isShowingAd: Boolean = false
    var lastShowTime: Long = 0
    /**
     * Posts the delayed interstitial show on the main thread, since showInterstitialAd returns
     * before the ad appears.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Holds a RetentionData only between an interstitial's revenue callback and its close in
     * InterstitialListener.onAdTimer.
     */
    var retentionData: RetentionData? = null

    /**
     * After shutdown the old executor accepts no new tasks, which is why a new one is assigned
     * immediately.
     */
    fun resetScheduler() {
        pendingTask?.cancel(true)
        scheduler.shutdown() // 关闭旧的线程池
        scheduler = Executors.newSingleThreadScheduledExecutor() // 创建新的实例
    }

    fun showBanner(containerView: ViewGroup, placeId: String, listener: AdLifecycleListener?) {
        val isReady = BannerAdManager.isBannerReady()
        val type = ShowType.Banner
        trackAdReady(isReady, placeId, type)
        trackEvent("Sum_BannerAd_ShouldShow_CXYTw", placeId)
        val activity = ActivityTracker.getTopActivity()
        if (activity != null) {
            // With no top activity the preload is skipped, but the banner is still shown below.
            app.evtevex.AdHelper.preload(activity, type)
        }
        // The refresh callback calls showBanner again, so each ready show schedules the next one
        // and the chain continues only while a banner is ready at each call.
        if (BannerAdManager.isBannerReady()) {
            BannerRefreshManager.scheduleRefresh(placeId) {
                showBanner(containerView, placeId, listener)
            }
        }
        // Runs whether or not a banner was ready; AdEventReporter gets this helper and the
        // container so later events can reach both.
        BannerAdManager.showBanner(containerView, type, placeId, AdEventReporter(listener, this, placeId, containerView))
    }

    fun showInterstitialAd(
        activity: AppCompatActivity,
        unitId: String?,
        placeId: String,
        listener: AdEventListener?,
        showType: ShowType
    ) {
        // type is always Inter, so the readiness and ShouldShow tracking below happen only for
        // interstitial requests.
        val type = ShowType.Inter
        if (showType == type) {
            trackAdReady(InterstitialManager.isReady(unitId), placeId, type)
        }
        app.evtevex.AdHelper.preload(activity, type)
        // Ref holders are shared with InterstitialListener: it reads the start time to measure
        // duration and sets showedFlag once revenue arrives.
        val startTime = Ref.LongRef()
        startTime.element = TimeUtils.now()
        val showedFlag = Ref.BooleanRef()
        if (showType == type) {
            isShowingAd = false
            trackEvent("Sum_InterstitialAd_ShouldShow_CXYTw", placeId)
        }
        logDebug("显示广告单元:$unitId", TAG)
        // Built before the readiness check so the same listener serves both the immediate and the
        // delayed show.
        var adListener: AdEventListener = InterstitialListener(this, activity, listener, startTime, placeId, showType, showedFlag, unitId)
        val ecpm = InterstitialManager.getEcpm(unitId)
        logDebug("开屏ECPM：-1.0 插页ECPM：$ecpm", TAG)
        // Shows only when InterstitialManager reports the unit ready; otherwise the else branch
        // requests a load instead.
        if (InterstitialManager.isReady(unitId) && (ecpm >= -1.0 || ecpm.isNaN() || ShowType.Open == showType)) {
            val showTask = Runnable {
                InterstitialManager.show(activity, unitId, placeId, showType, adListener)
            }
            // Inter and Open show after the loading overlay and a 1000 ms delay; any other type
            // shows synchronously with no overlay.
            if (showType != type && showType != ShowType.Open) {
                showTask.run()
            } else {
                // 先展示加载提示，延迟一秒再展示广告
                val loadingText = activity.getString(R.string.blood_pressure_LoadingAD)
                LoadingManager.showActivityLoading(activity, loadingText)
                // The overlay is dismissed by InterstitialListener on revenue, close or failure,
                // not here.
                mainHandler.postDelayed(showTask, 1000L)
            }
        } else {
            InterstitialManager.loadAd(unitId, placeId)
            // Failure is reported to the caller immediately with code -1 and type Inter, even when
            // showType differs, while the load runs in the background.
            listener?.onAdLoadFailed(Platform.Other, type, -1, "no ad")
        }
    }

    companion object{

        const val TAG = "AdHelper"

        /**
         * Builds the SDK config in order: identifiers, app id, key, language, name and icon,
         * preload unit ids from the remote poly config, then the push activity names, and finally
         * starts the SDK.
         */
        @JvmStatic
        fun init(context: Application, adInitCallback: AdEventCallback?) {
            logDebug("BaseAdHelper init", TAG)

            val configHolder = RemoteConfigHelper.configInstance
            val polyConfig = RemoteConfigHelper.getPolyConfig()
            val adConfig = AdInitConfig()

            adConfig.gadId = ""
            adConfig.appDudId = ""
            adConfig.adUrl = ""
            adConfig.adEventUrl = ""
            adConfig.appId = ""
            adConfig.appKey = ""
            adConfig.language = ""
            adConfig.appName = ""
            val splashActivities = ArrayList<String>()
            adConfig.setPushActivityNames(splashActivities)
            adConfig.setNetworkOutFlag("networkOut".equals("In", false))
            adConfig.setNetworkInFlag("networkOut".equals("In", false))

            adConfig.adUrl = "https://api.jalvator.net" // 广告服务请求地址
            adConfig.adEventUrl = "https://api.data.jalvator.net/ads/api" // 广告统计数据上报地址

            // A null or empty advertising id becomes an empty string so the config never receives
            // null; the device id below is handled the same way.
            var gadId = AdIdManager.getGadId(context)
            if (gadId.isNullOrEmpty()) {
                gadId = ""
            }
            adConfig.gadId = gadId // 获取用户ID

            var dudId = AdIdManager.getAppDudId(context)
            if (dudId.isNullOrEmpty()) {
                dudId = ""
            }
            adConfig.appDudId = dudId // 获取设备cid dudId

            adConfig.appId = "YOUR_APP_ID" // 申请的应用ID
            adConfig.appKey = "YOUR_APP_KEY" // 申请的应用KEY
            adConfig.language = getLanguageTag() // 你的应用语言
            adConfig.appName = context.getString(R.string.pressure_app_name) // 你的应用名称
            adConfig.appIcon = R.mipmap.ic_pressure_launcher
            val platformId = ADPlatformId()

            adConfig.adPlatformId = platformId
            // 预加载广告配置
            val preloadUnitId = ADPreloadUnitId(polyConfig.inters,  polyConfig.native, polyConfig.banner)
            adConfig.adPreloadUnitId = preloadUnitId

            // 推送类 Activity 名单
            val pushActivities = arrayOf(
                MorningNewsPushActivity::class.java.name,
                EveningNewsPushActivity::class.java.name,
                RemindTakePushActivity::class.java.name,
                VerUpdatePushActivity::class.java.name,
                DailyPaperPushActivity::class.java.name)

            // Clears and refills the same list object that was passed to setPushActivityNames
            // above, adding the five push activity class names in order.
            splashActivities.clear()
            for (i in pushActivities.indices) {
                splashActivities.add(pushActivities[i])
            }
            // Both Error and Exception are caught; either way the callback gets onResult(false)
            // and an Ad_init_fail event is posted, so start-up failure never propagates to the
            // caller.
            try {
                AdSdkHelper.initSdk(context, adConfig, adInitCallback)
            } catch (e: Error) {
                adInitCallback?.onResult(false)
                EventBusPoster.post(Ktx, "Ad_init_fail", Bundle().apply {  },"event Ad_init_fail", "AgentReport")
            } catch (e: Exception) {
                adInitCallback?.onResult(false)
                EventBusPoster.post(Ktx, "Ad_init_fail", Bundle().apply {  },"event Ad_init_fail", "AgentReport")
            }

        }

        @JvmStatic
        fun trackOpenScreen(helper: AdHelper, eventId: String, platform: Platform, dimAlphaSuccess: Boolean = true) {
            if(dimAlphaSuccess){
                Agent.reportCoreEvent(eventId, "Location" to "OpenScreen")
            }else{
                val params = arrayOf(
                    "Location" to "OpenScreen"
                )
            }
        }

        @JvmStatic
        fun trackAdReady(isReady: Boolean, placeId:String, adType: ShowType) {
            val params = arrayOf(
                "Location" to placeId,
                "State" to isReady.toString(),
                "Type" to adType.name
            )
        }

        @JvmStatic
        fun trackRewardedState(state: String,  placeId:String) {
            val params = arrayOf(
                "Location" to placeId,
                "State" to state
            )
        }

        @JvmStatic
        fun trackEvent(eventId: String, placeId:String) {
            if (!SecureAdDecoder.isNetworkAvailable(Ktx.appContext)) {
                Agent.reportCoreEvent(eventId, "Location" to placeId)
            } else {
                Agent.reportCoreEvent(eventId, "Location" to placeId)
            }
        }

        @JvmStatic
        fun trackShowError(placeId: String, adType: ShowType, message: String, errorCode: Int) {
            val params = arrayOf(
                "Location" to placeId,
                "Message" to message,
                "Code" to errorCode.toString(),
                "Type" to adType.name
            )
        }

        @JvmStatic
        fun trackAdEvent(helper: AdHelper, eventId: String, placeId:String, platform: Platform, dimAlphaSuccess: Boolean = true
        ) {
            if (dimAlphaSuccess) {
                Agent.reportCoreEvent(eventId, "Location" to placeId)
            } else {
                val params = arrayOf(
                    "Location" to placeId
                )
            }
        }
    }
}
