/*
 * Central entry point that decides whether a banner, interstitial, native or rewarded ad is shown
 * for a named place, then hands the request to the shared manager or to the per-type ad managers.
 * Each show call first checks VIP status, then a remote-config JSON deny list, then a server-sent
 * list (read as a deny list) or a local allow list when the server sent none. When nothing is
 * shown, the caller's completion callback still fires (onComplete or onAdTimer(0, 0.0)), so
 * screens can always go on. markScreenOpened and the supplement counters record visited places,
 * checkInterstitialSupplement reads them to decide on an extra interstitial, and releaseAds clears
 * them. Preloading starts the ad SDK first when it is not yet initialized.
 */
package app.evtevex

import android.app.Activity
import ads.config.AdEventCallback
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import ad.callback.AdEventReporter
import ad.callback.AdHelper as AdManager
import ad.callback.MultiTaskRunnable
import ad.callback.RewardAdCallback
import ad.callback.RewardWaitRunnable
import analytics2.TimeUtils
import app.ads.bridge.DelegatingListener
import adcallback.RewardCallback
import ads.listener.AdEventListener
import ads.listener.AdLifecycleListener
import ads.listener.AdListenerAdapter
import ads.listener.DefaultAdListener
import ad.callback.AdInitCallback
import app.ads.preload.PreloadInitCallback
import app.analytics3.SettingsCache
import app.api.UserSession
import app.background.jobs.TaskRunner
import app.common.factory.ValueFactory
import app.common.toast.GsonHolder
import app.lifecycle.ActivityTracker
import app.log.AdPreferenceCodec
import app.pressure.core.AnalyticsEvents
import app.remoteconfig.RemoteConfigHelper
import app.reward.RewardResultHandler
import app.anim.KvStore
import loading.LoadingManager
import ads.manager.AdPreloader
import ads.manager.AppOpenManager
import ads.manager.BannerAdManager
import ads.manager.InterstitialManager
import ads.manager.NativeManager
import ads.manager.RewardAdHolder
import com.ads.base.model.NativeViewType
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.activity.SplashSecondBaseActivity
import com.frame.mvvm.base.Ktx
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.g0_2
import com.google.gson.reflect.TypeToken
import com.jalvator.ads.optAdApi.OptAdSdk
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

object AdHelper {
    /**
     * Process-wide manager instance: showNative locks on it, and showReward stores its polling
     * task, scheduler and wait task on it, so every caller shares this one state.
     */
    val manager: AdManager = AdManager()

    /**
     * adValueLevel is read only once, when the object is created. A level of 2 or 3 yields an
     * empty id; any other level yields the fixed key. For example, a level of 1 (the default when
     * nothing is stored) returns the key.
     */
    fun getPrimaryAdId(): String {
        val level = adValueLevel
        val firstKey = "IAD_PUB_1003467"

        when (level) {
            2, 3 -> return ""
            else -> return firstKey
        }
    }

    /**
     * Same rule as getPrimaryAdId with the second key: levels 2 and 3 give an empty string, and
     * any other level gives the key.
     */
    fun getSecondaryAdId(): String {
        val level = adValueLevel
        val secondKey = "IAD_PUB_1003469"

        when (level) {
            2, 3 -> return ""
            else -> return secondKey
        }
    }

    /**
     * Per-place counters for the supplement-interstitial rules. A missing key counts as 0. In this
     * object a counter is bumped only when an alternating or margin rule skips a show. releaseAds
     * empties it.
     */
    val supplementCounts = HashMap<String, Int>()


    // 定义插页、原生广告位变量 点击时记录 展示时判断
    var  interstitialPlaces = arrayListOf(
        "BloodPressure_Save",
        "BloodSugar_Save",
        "HeartRate_Save",
    )
    /**
     * Local allow list for shouldShowNative, consulted only when AnalyticsEvents.detailEvents is
     * null.
     */
    var  nativePlaces = arrayListOf(
        "Step",
        "Sleep_Home",
        "Health_HL_Below",
        "Home_MR_Below",
        "SciencePostDetail_Recommend",
        "NewsDetail_Recommend",
        "Water_Home_Middle",
    )

    /**
     * Local allow list for showBanner, consulted only when AnalyticsEvents.fallbackEvents is null.
     */
    private val bannerPlaces = arrayListOf(
        "Home_Bottom",
    )

    /**
     * Set only by setAdParams with a non-empty place id. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var platform: Platform
    var placeId = ""

    /**
     * How ads are loaded: in modes 2 and 3 the mediation picks the units, so no fixed unit id is
     * used; any other mode uses the default unit ids.
     */
    var adMode = 0



    /**
     * Main-thread handler that runs the delayed TaskRunner posted when a supplement interstitial
     * starts.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    var supplementing = false // 防止广告未关闭时重复补充

    /**
     * Used as a set: each value equals its key. markScreenOpened adds place ids, and
     * checkInterstitialSupplement looks up its predecessor places here.
     */
    val openedPlaces = HashMap<String, String>()

    val pendingPlaces = HashMap<String, Any>()

    /**
     * Both lateinit ShowType fields are assigned only in setAdParams.
     */
    private lateinit var adType: ShowType
    private lateinit var showType: ShowType
    private var lastLoadTime = 0L
    /**
     * Wall-clock milliseconds of the last successful setAdParams call.
     */
    private var lastClickTime = 0L

    /**
     * Loaded from KvStore once, when the object is first accessed.
     */
    var checkUserLevelTime =
        KvStore.getLong(
            "Check_User_Level_Last_Time",
            false
        )
    /**
     * Read once with a default of 1. Because it is a val, later changes in storage are not seen
     * until the process restarts.
     */
    val adValueLevel =
        KvStore.getIntOr(1, "mmkv_ad_value_level", false)

    /**
     * 一天内未加载广告的时间
     */
    private var noLoadTimes: HashMap<String, Long> =
        KvStore.getObject(
            "todayNoLoadADTime_List", LongMapTypeToken(), false, ValueFactory(4)
        ) as HashMap<String, Long>

    /**
     * An empty place id returns before any field is touched, so the previous platform, place and
     * types stay in effect. Otherwise all four parameters and the click time are recorded
     * together.
     */
    fun  setAdParams (platform:Platform, placeId:String, adType:ShowType, showType : ShowType){
        if (TextUtils.isEmpty(placeId)) {
            return;
        }
        this.platform = platform
        this.placeId = placeId
        this.adType = adType
        this.showType = showType
        lastClickTime = System.currentTimeMillis() ;
        AdPreferenceCodec.logDebug("点击跳出==" + lastClickTime, "AdHelper");
    }

    /**
     * 初始化广告SDK，未传回调时使用默认回调
     */
    @JvmStatic
    fun init(context: Application, callback: AdEventCallback? = null) {
        // Without a caller callback, the SDK is initialized with a DelegatingListener built from
        // the application context.
        if (callback == null) {
            AdManager.init(context, DelegatingListener(context, 27))
        } else {
            AdManager.init(context, callback)
        }
    }

    /**
     * The id is resolved to a placement key first. A missing map entry, a null entry or an
     * unfinished load all give false, because `== true` turns null into false.
     */
    @JvmStatic
    fun isInterstitialLoaded(adId: String = ""): Boolean {
        val placementId = InterstitialManager.resolvePlacementId(adId)
        val inter = InterstitialManager.interstitialAds[placementId]
        return inter?.isLoadComplete == true
    }

    /**
     * 检查是否有缓存的原生广告
     */
    @JvmStatic
    fun isNativeLoaded(): Boolean {
        return NativeManager.hasReadyNative()
    }


    //预加载
    fun preloadInterstitial(activity: SplashSecondBaseActivity, placementId: String) {
        // VIP users get no interstitial preload at all.
        if (UserSession.isVipValid()) {
            return
        }

        // The unit list is held in a Ref so the same holder can be passed to AdInitCallback.
        val polyInterstitial = Ref.ObjectRef<Array<String>>()
        polyInterstitial.element = RemoteConfigHelper.getPolyConfig().inters
        if (!TextUtils.isEmpty(placementId)) {
            // An id outside the remote list replaces the whole list. For example, inters ["a","b"]
            // with placementId "c" becomes ["c"], while "a" keeps ["a","b"]. An empty placementId
            // keeps the remote list.
            if (!polyInterstitial.element.contains(placementId)) {
                polyInterstitial.element = arrayOf<String>(placementId)
            }
        }

        // Before SDK initialization, loading is left to AdInitCallback and this method returns. A
        // direct load happens only when the SDK is already up.
        if (!OptAdSdk.isInitialize()) {
            AdManager.init(activity.application,
                AdInitCallback(
                    polyInterstitial,
                    activity
                )
            )
            return
        }
        InterstitialManager.loadInterstitial(Ktx.appContext, polyInterstitial.element)
    }

    /**
     * Records that a place was reached, so later supplement checks listing it as a predecessor
     * find it.
     */
    fun  markScreenOpened(placeId : String) {
        openedPlaces[placeId] = placeId
    }
    /**
     * 显示Banner广告
     *
     * @param callBack 广告结束回调
     *
     * @return Unit
     */
    @JvmStatic
    fun showBanner(containerView: ViewGroup, placeId: String, callBack : AdLifecycleListener? = null) {

        // VIP users fall straight through to onComplete with no banner.
        if (!UserSession.isVipValid()) {
            val noShowBannerString =
                RemoteConfigHelper.getString("no_show_banner")
            if (!TextUtils.isEmpty(noShowBannerString)) {
                // Malformed JSON becomes an empty array, so nothing is hidden by this list.
                val noShowBanners: Array<String> = try {
                    GsonHolder.getGson()
                        .fromJson(
                            noShowBannerString,
                            object : TypeToken<Array<String>>() {}.type
                        )
                } catch (e: Exception) {
                    arrayOf()
                }
                // The entry "all" hides every banner place. Otherwise only listed places are
                // hidden.
                if ((noShowBanners.contains("all"))
                    || (placeId in noShowBanners)
                ) {
                    callBack?.onComplete()
                    return
                }
            }
            // 服务端下发列表时为不展示的广告位，否则使用本地列表
            val fallbackEvents = AnalyticsEvents.fallbackEvents
            // A server list hides the places it names, and without one only bannerPlaces are
            // shown. For example, fallbackEvents ["Home_Bottom"] hides Home_Bottom, while a null
            // list shows only Home_Bottom.
            if (if (fallbackEvents != null) !fallbackEvents.contains(placeId) else bannerPlaces.contains(placeId)) {
                manager.showBanner(containerView, placeId, callBack)
                return
            }
        }
        callBack?.onComplete()
    }

    /**
     * 展示插页广告
     *
     * @param activity 页面
     * @param placeId 广告位id
     * @param callBack 广告拓展回调
     *
     * @return Unit
     */
    @JvmStatic
    fun showInterstitial(
        activity: AppCompatActivity,
        placeId: String,
        callBack: AdListenerAdapter
    ){
        // VIP users skip to the completion signal at the end of the method.
        if (!UserSession.isVipValid()) {
            val noShowString =
                RemoteConfigHelper.getString("no_show_inters")

            if (!TextUtils.isEmpty(noShowString)) {
                val no: Array<String> = try {
                    GsonHolder.getGson()
                        .fromJson(
                            noShowString,
                            object : TypeToken<Array<String>>() {}.type
                        )
                } catch (e: Exception) {
                    arrayOf()
                }
                if ((no.contains(placeId))) {
                    // onAdTimer(0, 0.0) is the "done" signal callers wait on, sent here because
                    // the place is hidden.
                    callBack.onAdTimer(0, 0.0)
                    return
                }
            }
            //广告漏斗限制添加
            val events = if (!SettingsCache.isFromAdUser) AnalyticsEvents.clickEvents else AnalyticsEvents.blankEvents
            // A non-null list works as a deny list. A null list falls back to the local
            // interstitialPlaces allow list.
            val shouldShow = if (events != null) !events.contains(placeId) else interstitialPlaces.contains(placeId)
            if (shouldShow) {
                manager.showInterstitialAd(activity, null, placeId, callBack, ShowType.Inter)
                return
            }
        }
        callBack.onAdTimer(0, 0.0)
    }

    /**
     * 展示原生广告
     *
     * - 原生广告需要指定布局类型
     */
    @JvmStatic
    fun showNative(
        containerView: ViewGroup,
        layoutType: NativeViewType,
        placeId: String,
        showType: ShowType,
        callBack: AdLifecycleListener
    ){

            // A hidden place completes at once, with no tracking, preload or lock.
            val shouldShow = shouldShowNative(placeId)
            if (!shouldShow) {
                callBack.onComplete()
                return
            }
        // Locking on the shared manager keeps concurrent native requests from interleaving their
        // tracking and show calls.
        synchronized(manager) {
            if (showType == ShowType.Mix) {
                AdManager.trackEvent(
                    "Sum_NativeAd_ShouldShow_CXYTw",
                    placeId
                )
            }
            val activity = ActivityTracker.getTopActivity()
            // Each native request also starts a Mix preload, but only when a top activity exists.
            activity?.let { preloadAds(it, ShowType.Mix) }

                val hasReadyNative = NativeManager.hasReadyNative()

            // Readiness is reported before the show attempt, whether or not an ad is cached.
            AdManager.trackAdReady(hasReadyNative, placeId, ShowType.Mix)
            if (NativeManager.nativeAds.values.isNotEmpty()) {
                // Only the first cached native ad receives the shouldShow call for this place.
                NativeManager.nativeAds.values.firstOrNull()?.shouldShow(placeId)
            }

            // 广告展示 数据上报
            NativeManager.showNative(containerView, layoutType, placeId, showType, AdEventReporter(callBack, showType, manager, placeId))

            // The event name embeds the place. For example, "Step" gives
            // "Sum_NativeAd_Show_YksxM_show_Step". It is logged after the show call whatever its
            // outcome.
            val eventName = "Sum_NativeAd_Show_YksxM_show_${placeId}"
            val analytics = FirebaseAnalytics.getInstance(Ktx.appContext)
            analytics.logEvent(eventName, Bundle())
            AdPreferenceCodec.logError(
                "event ${eventName}",
                "AgentReport"
            )
            }

    }

    @JvmStatic
    fun shouldShowNative(placeId: String): Boolean {
        // Returns false for VIP users. Otherwise a place is rejected by "all" or by its own id in
        // the no_show_native JSON. A non-null detailEvents list then hides the places it names,
        // and without it only nativePlaces are allowed. For example, with no remote lists, "Step"
        // gives true and "Foo" gives false.
        if (!UserSession.isVipValid()) {
            val noShowNativeString =
                RemoteConfigHelper.getString("no_show_native")

            if (!TextUtils.isEmpty(noShowNativeString)) {
                val no: Array<String> = try {
                    GsonHolder.getGson()
                        .fromJson(
                            noShowNativeString,
                            object : TypeToken<Array<String>>() {}.type
                        )
                } catch (e: Exception) {
                    arrayOf()
                }
                if (((no.contains("all") || no.contains(placeId)))) {
                    return false
                }
            }
            // 服务端下发列表时为不展示的广告位，否则使用本地列表
            val detailEvents = AnalyticsEvents.detailEvents
            if (detailEvents != null) {
                return !detailEvents.contains(placeId)
            }
            return nativePlaces.contains(
                placeId
            )
        } else {
            return false
        }
    }

    @JvmStatic
    fun showNativeMix(containerView: ViewGroup, layoutType: NativeViewType, placeId: String, callBack : DefaultAdListener) {
        // Always passes ShowType.Mix, so the ShouldShow event in showNative fires for every call
        // made through here.
        showNative(containerView, layoutType, placeId, ShowType.Mix, callBack)
    }

    /**
     * Lambda forms used by the screens: [onDone] runs when the interstitial flow reports completion
     * through onAdTimer, which is also sent when no ad is shown (VIP, hidden place).
     */
    @JvmStatic
    fun showInterstitial(activity: AppCompatActivity, placeId: String, onDone: () -> Unit) {
        showInterstitial(activity, placeId, object : AdListenerAdapter() {
            override fun onAdTimer(time: Long, progress: Double) {
                onDone()
            }

            // No ad ready (or it failed to show): only this is reported, so the caller goes on here.
            override fun onAdLoadFailed(platform: Platform, showType: ShowType, code: Int, message: String) {
                onDone()
            }
        })
    }

    /**
     * Full-screen ad ahead of [onDone]: the interstitial supplement check with [needRequest] as
     * given, [onDone] running on completion (onAdTimer) unless the activity is finishing or
     * destroyed, as the screens' own showIntersAd helpers do.
     */
    @JvmStatic
    fun showFullScreenAd(activity: AppCompatActivity, placeId: String, needRequest: Boolean, onDone: () -> Unit) {
        checkInterstitialSupplement(activity, placeId, needRequest, object : AdListenerAdapter() {
            override fun onAdTimer(time: Long, progress: Double) {
                if (!activity.isDestroyed && !activity.isFinishing) {
                    onDone()
                }
            }
        })
    }

    /** [onShown] runs when the banner shows. */
    @JvmStatic
    fun showBanner(containerView: ViewGroup, placeId: String, onShown: () -> Unit) {
        showBanner(containerView, placeId, object : DefaultAdListener() {
            override fun onShow(type: ShowType?) {
                onShown()
            }
        })
    }

    /** [onShown] runs when the native ad shows. */
    @JvmStatic
    fun showNativeMix(containerView: ViewGroup, layoutType: NativeViewType, placeId: String, onShown: () -> Unit) {
        showNativeMix(containerView, layoutType, placeId, object : DefaultAdListener() {
            override fun onShow(type: ShowType?) {
                onShown()
            }
        })
    }

    /**
     * 展示激励视频
     *
     * @param activity 页面
     * @param placeId 广告位id
     */
    @JvmStatic
    fun showReward(activity: AppCompatActivity, placeId: String, callBack: RewardCallback) {
        TextUtils.isEmpty(placeId)
        // These Ref holders are shared by the callback and runnable objects built below, so
        // updates made in one are seen by the others.
        val requestTime = Ref.LongRef()
        requestTime.element = TimeUtils.now()
        val isRewarded = Ref.BooleanRef()
        val isShown = Ref.BooleanRef()
        val isClosed = Ref.BooleanRef()
        // Cancels, with interruption, any polling task left over from an earlier reward request
        // before a new one starts.
        manager.pendingTask?.cancel(true)
        // 激励视频未就绪时显示加载提示，并定时检查
        val showLoading: Boolean
        // showLoading chooses the path at the end. A ready ad runs the wait task once right away,
        // while a missing ad shows a loading dialog and polls.
        if (RewardAdHolder.isRewardReady) {
            showLoading = false
        } else {
            val loadingText = activity.getString(R.string.blood_pressure_LoadingAD)
            LoadingManager.showActivityLoading(activity, loadingText, 0L)
            showLoading = true
        }
        // A reward load is requested on every call, even when one is already ready.
        RewardAdHolder.loadRewardAd(Ktx.appContext, RemoteConfigHelper.getPolyConfig().reward)
        AdManager.trackAdReady(RewardAdHolder.isRewardReady, placeId, ShowType.Reward)
        AdManager.trackEvent("Sum_RewardedAd_ShouldShow_CXYTw", placeId)
        val resultHandler = Ref.ObjectRef<Runnable>()
        resultHandler.element = RewardResultHandler(manager, callBack, requestTime)
        val rewardAdCallback = RewardAdCallback(manager, isRewarded, callBack, requestTime, resultHandler, isShown, isClosed, placeId, activity)
        val showTask = Ref.ObjectRef<Runnable>()
        // The show step is wrapped in a MultiTaskRunnable and handed to the wait task through a
        // Ref.
        showTask.element = MultiTaskRunnable(activity, placeId, 0, rewardAdCallback)
        val loadStartTime = Ref.LongRef()
        loadStartTime.element = System.currentTimeMillis()
        val isFirstRun = Ref.BooleanRef()
        isFirstRun.element = true
        val checkInterval = Ref.LongRef()
        // Evaluates to 20 (120000 / 6000), used as the polling period in milliseconds.
        checkInterval.element = 20 * 6000L / 6000L
        val elapsedTime = Ref.LongRef()
        val isTimeout = Ref.BooleanRef()
        val lastCheckTime = Ref.LongRef()
        lastCheckTime.element = System.currentTimeMillis()
        val waitedTime = Ref.LongRef()
        val timeout = Ref.LongRef()
        timeout.element = 6000L
        val waitTask = RewardWaitRunnable(
            isFirstRun, manager, loadStartTime, elapsedTime, showLoading, lastCheckTime, isTimeout,
            waitedTime, checkInterval, placeId, activity, resultHandler, timeout, showTask
        )
        // The wait task is stored on the shared manager. The scheduled g0_2 task receives only the
        // manager and 22.
        manager.adManager = waitTask
        if (showLoading) {
            // A shut-down executor rejects new schedules, so a fresh single-thread scheduler
            // replaces it.
            if (manager.scheduler.isShutdown) {
                manager.scheduler = Executors.newSingleThreadScheduledExecutor()
            }
            // Polling starts immediately and repeats every checkInterval milliseconds. The handle
            // is kept so the next showReward can cancel it.
            manager.pendingTask = manager.scheduler.scheduleAtFixedRate(g0_2(manager, 22), 0L, checkInterval.element, TimeUnit.MILLISECONDS)
        } else {
            // A ready ad needs no polling, so the wait task runs once on the calling thread.
            waitTask.run()
        }
    }

    /**
     * 预加载广告
     *
     * @param activity 页面
     * @param adType 广告类型
     *
     * @return Unit
     */
    @JvmStatic
    fun preload(activity: Activity, adType: ShowType?) = preloadAds(activity, adType)

    /**
     * VIP users get no preload. Before SDK initialization, PreloadInitCallback receives the
     * activity, type and manager after init. Once the SDK is up, AdPreloader loads directly.
     */
    @JvmStatic
    fun preloadAds(activity: Activity, adType : ShowType?) {


        if (UserSession.isVipValid()) {
            return
        }

        AdPreferenceCodec.logDebug("开启通用预加载", "AdHelper")
        if (!OptAdSdk.isInitialize()) {
            AdManager.init(activity.application, PreloadInitCallback(activity, adType, manager))
        } else {
            AdPreloader.preload(activity, adType)
        }
    }

    /**
     * 检查是否需要补充展示一个插页
     *
     * 这里处理插页一次展示 A位置跳页一次 B位置跳页 展示一次插页
     */
    fun checkInterstitialSupplement(
        activity: AppCompatActivity,
        placeId: String,
        needRequest: Boolean = false,
        listener: AdEventListener?
    ) {//needRequest =true 数据不足也请求

        // The key used for counting and marking. It starts as placeId, and "News_Next" is renamed
        // to "News_Open" below.
        val auPlaceId = Ref.ObjectRef<String>()
        auPlaceId.element = placeId
        // Predecessor places: a supplement is considered when any of them was opened. Unknown
        // places get an empty list, so only needRequest can lead to a show for them.
        val adPlaces  : ArrayList<String> = when(placeId) {
            "BloodPressure_Save" ->
                arrayListOf(
                    "BloodPressure_Add",
                    "BloodPressure_Edit",
            )
            "BloodSugar_Save" ->
                arrayListOf(
                    "BloodSugar_Add",
                    "BloodSugar_Edit",
                )
            "HeartRate_Save" ->
                arrayListOf(
                    "HeartRate_Add",
                    "HeartRate_Edit",
                )
            "BloodPressure_Delete" ->
                arrayListOf(
                    "BloodPressure_Edit",
                )
            "HeartRate_Delete" ->
                arrayListOf(
                    "HeartRate_Edit",
                )
            "BloodSugar_Delete" ->
                arrayListOf(
                    "BloodSugar_Edit",
                )
            "News_Back" -> {
                arrayListOf(
                    "OpenScreen",
                    "News_Open",
                )
            }
            "RecipePost_Back" -> {
                arrayListOf(
                    "OpenScreen",
                    "Recipe_Open",
                )
            }
            "SciencePost_Back" -> {
                arrayListOf(
                    "OpenScreen",
                    "SciencePost_Open",
                )
            }
            "Tab_Change" ->
                arrayListOf(
                    "OpenScreen",
                    "Age_Select",
                )
            "Age_Select", "Language_Select", "Function_Select", "Guide_Save" ->
                arrayListOf(
                    "OpenScreen",
                )
            "News_Next" -> {
                arrayListOf(
                    "OpenScreen",
                    "News_Open",
                )
            }
            else -> ArrayList()

        }

        if ("News_Next" == auPlaceId.element) {
            auPlaceId.element = "News_Open"
        }
        // Opening a news or science post clears the OpenScreen mark, so checks that rely on
        // OpenScreen fail until it is marked again. "News_Next" also lands here after its rename.
        if (auPlaceId.element == "News_Open" || auPlaceId.element == "SciencePost_Open") {
            openedPlaces.remove("OpenScreen")
        }
        // found is true if at least one predecessor is present in openedPlaces.
        var found = false
        for (a in adPlaces) {
            if (openedPlaces[a] != null) {
                found = true
            }
        }
        // A preload is started on every check, whatever the decision.
        preloadAds(activity, ShowType.Inter) // 预加载广告资源
        if (found || needRequest) {
            // A supplement needs a ready interstitial and no supplement already in progress.
            // Otherwise the flow drops to the "needed but no ad" path.
            if (InterstitialManager.hasReadyInterstitial() && !supplementing) {
                // Only an AB value of exactly 1 enables supplements. Any other value falls through
                // to the completion signal.
                if (RemoteConfigHelper.getInt("Supplement_AD_ABTEST") == 1) {
                    AdPreferenceCodec.logDebug("监测是否需要补充一个插页：需要  ==== ", "Supplement")
                    val realPlaceId = auPlaceId.element
                    val count = supplementCounts[realPlaceId] ?: 0
                    AdPreferenceCodec.logDebug("checkPlaceSupplement:$realPlaceId count:$count", "Supplement")
                    val showAd = run decide@{
                        // Odd counts skip and are bumped. For example, count 1 skips and becomes
                        // 2, while count 0 or 2 passes this rule without a change.
                        if (realPlaceId == "SciencePost_Back" && count % 2 != 0) {//科学的帖子详情->返回 隔次展示
                            supplementCounts[realPlaceId] = count + 1
                            return@decide false
                        }
                        if (!SettingsCache.isFromAdUser) {
                            AdPreferenceCodec.logDebug("checkPlaceSupplement:$realPlaceId count:$count", "Supplement")
                            // With margin m, a count passes only when it is divisible by m + 1.
                            // For example, with m = 2, counts 0 and 3 pass, while 1 and 2 skip and
                            // are bumped.
                            if (realPlaceId == "News_Back" && count % (RemoteConfigHelper.getInt("news_show_ad_margin") + 1) != 0) {
                                supplementCounts[realPlaceId] = count + 1
                                return@decide false
                            }
                        } else {
                            // For ad-sourced users reaching News_Back without a recorded
                            // predecessor, the result depends only on whether the News_Open count
                            // is still 0 or less.
                            if ("News_Back" == realPlaceId && !found) { // 新闻详情页插页未展示过时才展示
                                return@decide (supplementCounts["News_Open"] ?: 0) <= 0
                            }
                            // Same margin rule as above, applied to News_Open for ad-sourced
                            // users.
                            if (realPlaceId == "News_Open" && count % (RemoteConfigHelper.getInt("news_show_ad_margin") + 1) != 0) {
                                AdPreferenceCodec.logDebug("checkPlaceSupplement news count:$count", "Supplement")
                                supplementCounts[realPlaceId] = count + 1
                                return@decide false
                            }
                        }
                        if (SettingsCache.isFromAdUser) {
                            // Same rule as the News_Back case, keyed on the Recipe_Open count.
                            if ("RecipePost_Back" == realPlaceId && !found) { // 菜谱详情页插页未展示过时才展示
                                return@decide (supplementCounts["Recipe_Open"] ?: 0) <= 0
                            }
                            // Recipe_Open alternates: odd counts skip and are bumped.
                            if (realPlaceId == "Recipe_Open" && count % 2 != 0) {//菜谱详情 隔次展示
                                AdPreferenceCodec.logDebug("checkPlaceSupplement news count:$count", "Supplement")
                                supplementCounts[realPlaceId] = count + 1
                                return@decide false
                            }
                        } else {
                            AdPreferenceCodec.logDebug("checkPlaceSupplement:$realPlaceId count:$count", "Supplement")
                            // For other users, RecipePost_Back alternates in the same way.
                            if (realPlaceId == "RecipePost_Back" && count % 2 != 0) {
                                supplementCounts[realPlaceId] = count + 1
                                return@decide false
                            }
                        }
                        // These places are shown at most while their count is 0. Once counted,
                        // they are skipped with no bump until releaseAds clears the counters.
                        if (
                            realPlaceId == "Tab_Change" && count >= 1
                            || realPlaceId == "BloodPressure_Add" && count >= 1
                            || realPlaceId == "BloodPressure_Edit" && count >= 1
                            || realPlaceId == "BloodSugar_Add" && count >= 1
                            || realPlaceId == "BloodSugar_Edit" && count >= 1
                            || realPlaceId == "HeartRate_Add" && count >= 1
                            || realPlaceId == "HeartRate_Edit" && count >= 1
                        ) {
                            return@decide false
                        }
                        // Water_Back, Step_Back and Sleep_Back each alternate on odd counts, as
                        // above.
                        if (realPlaceId == "Water_Back" && count % 2 != 0) {
                            supplementCounts[realPlaceId] = count + 1
                            return@decide false
                        }
                        if (realPlaceId == "Step_Back" && count % 2 != 0) {
                            supplementCounts[realPlaceId] = count + 1
                            return@decide false
                        }
                        if (realPlaceId == "Sleep_Back" && count % 2 != 0) {
                            supplementCounts[realPlaceId] = count + 1
                            return@decide false
                        }
                        AdPreferenceCodec.logDebug("checkPlaceSupplement count:$count 显示", "Supplement")
                        // Any place not stopped by a rule above gets the supplement.
                        true
                    }
                    // A rule said no, so the caller gets its completion signal and no ad starts.
                    if (!showAd) {
                        AdPreferenceCodec.logDebug("当前会话 不显示该场景广告了" + auPlaceId.element, "Supplement")
                        listener?.onAdTimer(0, 0.0)
                        return
                    }
                    // The flag is raised before the show so a second check cannot start another
                    // supplement. A TaskRunner is posted to the main thread one second later.
                    supplementing = true
                    mainHandler.postDelayed(TaskRunner(20), 1000L)
                    // The show still passes through showInterstitial's VIP and list gates.
                    // SupplementShowCallback receives the renamed key, the predecessors, the
                    // listener and needRequest.
                    showInterstitial(activity, placeId,
                        SupplementShowCallback(auPlaceId, adPlaces, listener, placeId, needRequest)
                    )
                    return
                }
            }
        }
        // Logging only: it tells "not needed" apart from "needed but no ad or supplements
        // disabled".
        if (!found && !needRequest) {
            AdPreferenceCodec.logDebug("监测是否需要补充一个插页：不需要", "Supplement")
        } else {
            AdPreferenceCodec.logDebug("监测是否需要补充一个插页：需要 但无广告", "Supplement")
        }

        // A forced request is tracked and marks the renamed key as opened. For example,
        // "Age_Select" then counts as a predecessor for a later "Tab_Change".
        if (needRequest) {
            AdManager.trackEvent("Sum_InterstitialAd_ShouldShow_CXYTw", placeId)
            markScreenOpened(auPlaceId.element)
        }
        // Every path that did not start a supplement ends with this completion signal.
        listener?.onAdTimer(0, 0.0)
    }

    /**
     * 停止所有广告的自动加载并清空记录
     *
     * @return Unit
     */
    @JvmStatic
    fun releaseAds() {
        // Stops auto-loading on every cached ad object, skipping null entries. It then clears the
        // session's opened places and counters, so supplement rules start fresh, and cancels and
        // drops the banner refresh timer.
        for (nativeAd in NativeManager.nativeAds.values) {
            nativeAd.stopAutoLoad()
        }
        for (appOpen in AppOpenManager.openAdsByPlacement.values) {
            appOpen?.stopAutoLoad()
        }
        BannerAdManager.banner?.stopAutoLoad()
        for (interstitial in InterstitialManager.interstitialAds.values) {
            interstitial?.stopAutoLoad()
        }
        RewardAdHolder.rewardAd?.stopAutoLoad()
        BannerAdManager.banner?.stopAutoLoad()

        openedPlaces.clear()
        supplementCounts.clear()
        BannerRefreshManager.refreshTimer?.cancel()
        BannerRefreshManager.refreshTimer = null
    }
}
