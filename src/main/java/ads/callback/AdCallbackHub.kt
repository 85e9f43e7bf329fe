/*
 * Routes callbacks from ad networks, networking, permissions, screens and app-event logging into
 * one object. The integer kind picks a role, and target holds the object that role works on. Each
 * callback casts target to the type it expects and forwards to it. Ad callbacks go either to a
 * LoadedAd's listener or through a new ActualAdEventRelay wrapped around an ActualAdInterstitial.
 * Bidding results go to a SplashAd for kind 1 and to a PAGNativeAd otherwise. The synchronized
 * event-state methods share the HashMap the single-argument constructor puts in target, so an
 * instance may only receive the callbacks whose casts match the target it was built with.
 */
package ads.callback

import ad.pangle.PangleAppOpenAd
import ad.pangle.PangleConstants
import adclose.AdCloseListener
import midanor.MireVelListener
import midanor.AdHostFragment
import app.callback.InitCallbackWrapper
import dispatch.ActualAdEventRelay
import wrapper.LoadedAd
import analytics.AnalyticsEventLogger
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import app.ads.EventBusPoster
import app.analytics3.SettingsCache
import app.anim.KvStore
import app.core.AdConfigManager2
import app.medication.SwipeBackListener
import app.notification.NotificationHelper2
import app.push.BasePushActivity
import app.sleep.ActionCallbackDispatcher
import app.sleep.UiCallback
import ads.config.AdEventCallback
import ads.identifier.AdIdManager
import bid.BidCallback
import bidding.AdEventSink
import bid.AdLossReason
import checksum.BarcodeWriter
import com.ads.base.model.ShowType
import com.bp.healthtracker.databinding.ActivitySplashBinding
import com.bp.healthtracker.ui.activity.SplashActivity
import com.bp.healthtracker.ui.activity.SplashSecondBaseActivity
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.y_2
import com.facebook.appevents.z_2
import com.facebook.b0_2
import com.facebook.internal.AttributionIdentifiers
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd
import com.google.firebase.messaging.g0_2
import com.jalvator.ads.ad.data.OptAdInfoInner
import com.jalvator.ads.ad.model.AdHeadParam
import com.jalvator.ads.ad.model.AdPaid
import com.jalvator.ads.admanager.log.AdLog
import com.jalvator.ads.optActualAd.ad.ActualAd
import com.jalvator.ads.optActualAd.ad.ActualAdInterstitial
import com.jalvator.ads.optActualAd.ad.ActualAdNative
import com.jalvator.ads.optActualAd.impl.m_2
import com.jalvator.ads.optAdApi.config.OptAdSdkConfig
import crashguard.CrashGuard
import writer.SymbolWriter
import permission.PermissionCallback
import grid.CodeMatrix
import model.ProviderResult
import network.ApiResponse
import network.ResponseHandler
import network.CancelableCall
import network.ResponseCallback
import network.ResponseContinuation
import provider.ProviderSource
import appcontext.ContextProvider
import sg.bigo.ads.api.SplashAd
import com.jalvator.ads.optActualAd.impl.AdEventListener as AdStateListener
import java.util.ArrayList
import java.util.EnumMap
import java.util.HashMap

/**
 * kind is read only by the when branches below (1, 11, 13 and 21 have their own cases). target is
 * a var because setConfig and runOnMainThread replace it after construction.
 */
class AdCallbackHub private constructor(@JvmField val kind: Int,
                    @JvmField var target: Any?) : AdEventSink, BidCallback, AdStateListener, SwipeBackListener, ProviderSource, PAGAppOpenAdInteractionListener, AdCloseListener, PermissionCallback, MireVelListener, ResponseCallback, MediaViewListener, m_2, AdEventCallback, SymbolWriter, java.util.function.DoubleUnaryOperator {

    /**
     * extra is ignored and target starts null; both companion singletons are built this way.
     */
    constructor(kind: Int, extra: Boolean) : this(kind, target = null)



    /**
     * Takes the same two values as the primary constructor in the opposite order.
     */
    constructor(target: Any?, kind: Int) : this (kind, target)

    /** The integrand of a band integration (kind 7): the spline held in `target`, evaluated at [x]. */
    override fun applyAsDouble(x: Double): Double = (target as app.event2.EventCallback).interpolate(x)

    /** Restore flows: the subscription screen's callback, told how a restore of purchases ends. */
    @JvmField
    var subscribeUiCallback: app.payment.SubscribeUiCallback? = null

    /** Restore flows: the store answered the purchase query with error [code]; the restore failed. */
    fun onVideoSkip(code: Int) {
        subscribeUiCallback?.onRestoreFail()
    }

    /**
     * Restore flows: the purchases to repair on the pay server. An empty repair ends the restore
     * (the screen was told there is no order); the pay server is not reachable here, so a repair
     * with purchases is reported as a failed restore.
     */
    fun restoreRepairItems(data: com.healthtracker.paysdk.core.model.RepairData) {
        if (!data.repairDataItems.isNullOrEmpty()) {
            subscribeUiCallback?.onRestoreFail()
        }
    }

    /**
     * Kind 21 gets the BarcodeWriter that encodeFormat delegates to. Every other kind gets an
     * empty HashMap, which the synchronized app-event-state methods use as their
     * AccessTokenAppIdPair to z_2 map.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            21 -> BarcodeWriter(0)
            else -> HashMap<Any, Any>()
        }
    )



    /**
     * This is the failure half of the network callback; onResult is the success half. Both require
     * target to be a ResponseContinuation.
     */
    override fun onFailure(call: CancelableCall?, throwable: Throwable) {
        (target as ResponseContinuation).resumeWithException(throwable)
    }

    /**
     * The ecpm comes from the ad's own adInfo and is applied back to the same LoadedAd. setEcpm
     * does the same with a price supplied by the caller.
     */
    override fun reportWeightEcpm() {
        (target as LoadedAd).applyEcpm((target as LoadedAd).adInfo.getWeightEcpm())
    }

    override fun onPermissionGranted(permissions: ArrayList<String>, result: Boolean) {
        (target as SleepHomeActivity).refreshStepPermission()
    }

    override fun onResult(call: CancelableCall?, response: ApiResponse) {
        ResponseHandler.complete(target as ResponseContinuation, response)
    }

    /**
     * Each forwarding method wraps target in a new ActualAdEventRelay, so this class keeps no
     * relay between callbacks.
     */
    override fun notifyBidPrice(bid: Double) {
        ActualAdEventRelay(target as ActualAdInterstitial).notifyBidPrice(bid)
    }

    override fun onNativeLoaded(ad: ActualAdNative?) {
        if ((target as LoadedAd).listener != null) {
            val info = ad!!.adInfo
        }
    }

    override fun onErrorCode(code: Int) {
        ActualAdEventRelay(target as ActualAdInterstitial).onErrorCode(code)
    }

    override fun onPaid(paid: AdPaid?) {
        ActualAdEventRelay(target as ActualAdInterstitial).onPaid(paid)
    }

    override fun onLoadFail(errorType: Int, errorCode: Int, msg: String) {
        ActualAdEventRelay(target as ActualAdInterstitial).onLoadFail(errorType, errorCode, msg)
    }

    /**
     * Show failures go to the LoadedAd itself, not to its listener, so they are reported even when
     * no listener is set.
     */
    override fun onShowFail(errorType: Int, errorCode: Int, bid: Int, msg: String) {
        (target as LoadedAd).reportShowFail(errorType, errorCode, bid, msg)
    }

    /**
     * ad must be non-null, or the !! throws. When ad.adInfo is null, the LoadedAd's own adInfo is
     * reported instead.
     */
    override fun onAdLoaded(code: Int, ad: ActualAd?) {
        (target as LoadedAd).listener?.onAdLoaded(ad!!.adInfo ?: (target as LoadedAd).adInfo)
    }

    override fun onAdReady() {
        ActualAdEventRelay(target as ActualAdInterstitial).onAdReady()
    }

    /**
     * The bundle is passed unchanged under the two fixed strings given here.
     */
    override fun logEvent(bundle: Bundle?) {
        (target as AnalyticsEventLogger).logEvent("clx", "_ae", bundle)
    }

    /**
     * showTime is stamped before the listener is called, so a listener reading it sees the time of
     * this show.
     */
    override fun onAdShown(type: Int, code: Int, ad: ActualAd?) {
        (target as LoadedAd).showTime = System.currentTimeMillis()
        (target as LoadedAd).listener?.onAdShown((target as LoadedAd).adInfo)
    }

    override fun onSplashReady(loadFailed: Boolean) {
        val activity = target as SplashSecondBaseActivity
        val splashContentView = (activity.binding as ActivitySplashBinding).splashContent
        splashContentView.visibility = View.VISIBLE
        com.bumptech.glide.f.p("Ad init $loadFailed", activity.tag)
        val nextTask = g0_2(activity, 29)
        // Example traces: if notifications are already enabled, nextTask runs at once. If they are
        // disabled and enterNewUserGuideNotify is set on API 32, a Mix ad is preloaded and then
        // nextTask runs. On API 33 without the never flag, the ad is preloaded and the permission
        // request is made instead.
        if (!NotificationHelper2.isNotificationEnabled(activity) && SettingsCache.enterNewUserGuideNotify) {
            app.evtevex.AdHelper.preload(activity, ShowType.Mix)
            // Ask for the notification permission only on Android 13+ and unless the user opted out
            if (Build.VERSION.SDK_INT >= 33 && !KvStore.getBoolean("goToNotificationSetting_never", false)) {
                // nextTask is not run here; it is handed, with the activity, to the UiCallback
                // given to the permission request.
                NotificationHelper2.requestNotificationPermission(activity, UiCallback(11, nextTask, activity))
            } else {
                nextTask.run()
            }
        }else{
            nextTask.run()
        }

    }

    override fun onAdSkip() {
        ActualAdEventRelay(target as ActualAdInterstitial).onAdSkip()
    }

    /**
     * If CrashGuard already flags events, nothing is logged. If reading events.n throws, the
     * throwable goes to CrashGuard.handleThrowable and the call also does nothing. For each key,
     * events are passed to the state's a() one by one. When no state can be obtained for a key,
     * that key's events are dropped. The nested getOrCreateState call takes the same monitor
     * again, which is allowed because the lock is reentrant.
     */
    @Synchronized
    fun logEvents(events: y_2) {
        val accessTokenEventMap = if (CrashGuard.isCrashing(events)) {
            null
        } else {
            try {
                events.n.entries
            } catch (throwable: Throwable) {
                CrashGuard.handleThrowable(events, throwable)
                null
            }
        }
        accessTokenEventMap?.forEach {
            val state = getOrCreateState(it.key)
            state?.let { appEventState ->
                for (event in it.value) {
                    appEventState.a(event)
                }
            }
        }
    }

    /**
     * After this call target is the AdHeadParam built from the config, not a map. applyAdSettings
     * is then called with the same four values.
     */
    fun setConfig(param: OptAdSdkConfig) {
        target = createAdHeadParam(param.getAppId(), param.getAppKey(), param.getLanguage(), param.isDebug())
        applyAdSettings(param.getAppId(), param.getAppKey(), param.getLanguage(), param.isDebug())
    }

    @Synchronized
    fun getAppEventState(accessTokenAppIdPair: AccessTokenAppIdPair): z_2? {
        // Only looks up the map: an unknown pair gives null and nothing is created.
        return (target as HashMap<AccessTokenAppIdPair, z_2>)[accessTokenAppIdPair]
    }

    @Synchronized
    fun getEventCount(): Int {
        var count = 0
        for (state in (target as HashMap<*, z_2>).values) {
            count += state.b()
        }
        return count
    }

    @Synchronized
    fun getOrCreateState(accessTokenAppIdPair: AccessTokenAppIdPair): z_2? {
        var state = (target as HashMap<AccessTokenAppIdPair, z_2>)[accessTokenAppIdPair]

        // On a miss, a state is built only when AttributionIdentifiers returns non-null for the
        // value b0_2.a() gives. Otherwise null is returned and nothing is stored, so a later call
        // tries again. On a hit, the same state is written back and returned.
        if (state == null) {
            val context = b0_2.a()
            val attributionIdentifiers = AttributionIdentifiers.getAttributionIdentifiers(context)
            attributionIdentifiers?.let {
                state = z_2(it, com.facebook.appevents.l.b.getAnonymousAppDeviceGUID(context))
            }
        }

        // 检查状态是否为 null
        return if (state != null) {
            (target as HashMap<AccessTokenAppIdPair, z_2>)[accessTokenAppIdPair] = state!!
            state
        } else {
            null
        }
    }
    @Synchronized
    fun getStateKeys(): Set<AccessTokenAppIdPair> {
        // HashMap.keys is a view backed by the map, not a copy, so later additions show up in it.
        return (target as HashMap<AccessTokenAppIdPair, z_2>).keys
    }
    /**
     * On the main thread the runnable runs before this returns; elsewhere it is posted and runs
     * later. target is lazily set to a main-looper Handler, so target must be null or a Handler on
     * the instance used for this.
     */
    fun runOnMainThread(runnable: Runnable?) {
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            runnable!!.run()
        } else {
            if (target == null) {
                target = Handler(Looper.getMainLooper())
            }
            (target as Handler).post(runnable!!)
        }
    }


    /**
     * Kind 11 forwards to the LoadedAd listener, if one is set. Any other kind forwards to the
     * ActualAdInterstitial.
     */
    override fun onAdStart() {
        when (kind) {
            11 -> (target as LoadedAd).listener?.onAdStart()
            else -> ActualAdEventRelay(target as ActualAdInterstitial).onAdStart()
        }
    }

    override fun onPriceUpdate(price: Double) {
        // onPriceUpdate, onLoadEcpm and onAdRewarded follow the same kind-11 split as onAdStart.
        // With kind 11 and no listener set, the call is dropped.
        when (kind) {
            11 -> (target as LoadedAd).listener?.onPriceUpdate(price)
            else -> ActualAdEventRelay(target as ActualAdInterstitial).onPriceUpdate(price)
        }
    }

    override fun onLoadEcpm(price: Double) {
        when (kind) {
            11 -> (target as LoadedAd).listener?.onLoadEcpm(price)
            else -> ActualAdEventRelay(target as ActualAdInterstitial).onLoadEcpm(price)

        }
    }

    override fun onAdRewarded() {
        when (kind) {
            11 -> (target as LoadedAd).listener?.onAdRewarded()
            else -> ActualAdEventRelay(target as ActualAdInterstitial).onAdRewarded()
        }
    }

    /**
     * Unlike the methods above, this always treats target as a LoadedAd, whatever the kind.
     */
    override fun onAdImpression() {
        (target as LoadedAd).listener?.onAdImpression()
    }

    override fun setEcpm(price: Double) {
        (target as LoadedAd).applyEcpm(price)
    }

    /**
     * Uses the same adInfo fallback as onAdLoaded. errorType, errorCode, bid and msg are not
     * forwarded.
     */
    override fun onAdBidded(errorType: Int, errorCode: Int, bid: Int, msg: String?, ad: ActualAd?) {
        (target as LoadedAd).listener?.onAdBidded(ad!!.adInfo ?: (target as LoadedAd).adInfo)
    }

    override fun setSize(width: Int, height: Int) {
        ActualAdEventRelay(target as ActualAdInterstitial).setSize(width, height)
    }

    /**
     * The relay's release runs first, while the interstitial is not yet destroyed.
     */
    override fun release() {
        ActualAdEventRelay(target as ActualAdInterstitial).release()
        (target as ActualAdInterstitial).destroy()
    }

    /**
     * Restarts the app at SplashActivity, carrying the current intent's extras plus
     * Style=Activity, in a new task. The current page is then finished.
     */
    override fun onReset() {
        val activity = target as BasePushActivity<*>
        val it = Intent(activity, SplashActivity::class.java)
        it.putExtras(activity.intent)
        it.putExtra("Style", "Activity")
        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(it)
        activity.finish()
    }

    override fun setTimeout(timeout: Int) {
        ActualAdEventRelay(target as ActualAdInterstitial).setTimeout(timeout)
    }


    /**
     * A swipe close is the user's dismissal: the stop that follows is not counted again, and the
     * page is finished last.
     */
    override fun onClose(result: Boolean) {
        val activity = target as BasePushActivity<*>
        activity.dismissOnStop = false
        activity.onDismissed(true)
        activity.finish()
    }

    /**
     * The dispatcher is not called here; it is wrapped in InitCallbackWrapper and handed to
     * AdIdManager.init.
     */
    override fun requestPermissions(callback: ActionCallbackDispatcher) {
        val activity = target as SplashSecondBaseActivity
        AdIdManager.init(activity, InitCallbackWrapper(callback))

    }

    override fun onPaidReport(paid: AdPaid?, ad: ActualAd?) {
        if ((target as LoadedAd).listener != null) {
            val info = ad!!.adInfo
        }
    }

    override fun reportPaid(paid: AdPaid?) {
        ActualAdEventRelay(target as ActualAdInterstitial).reportPaid(paid)
    }

    /**
     * The Pangle open-ad callbacks each write a log line with the adId, then notify the
     * PangleAppOpenAd in target.
     */
    override fun onAdClicked() {
        val ad = (target as PangleAppOpenAd)
        AdLog.d("third", "[Pangle] [\u5f00\u5c4f] \u70b9\u51fb\uff0cadId\uff1a" + ad.adId)
        ad.notifyClick()
    }

    override fun onAdDismissed() {
        val ad = (target as PangleAppOpenAd)
        AdLog.d("third", "[Pangle] [\u5f00\u5c4f] \u5173\u95ed\uff0cadId\uff1a" + ad.adId)
        ad.notifyClose()
    }

    /**
     * A successful show is reported both as a show and as an impression, in that order.
     */
    override fun onAdShowed() {
        val ad = (target as PangleAppOpenAd)
        AdLog.d("third", "[Pangle] [\u5f00\u5c4f] show\u6210\u529f\uff0cadId\uff1a" + ad.adId)
        ad.notifyShow()
        ad.notifyImpression()
    }

    /**
     * Only video completion is forwarded, and only when d is non-null. The other MediaView events
     * below are ignored.
     */
    override fun onComplete(view: MediaView?) {
        (target as FacebookRtbNativeAd).d?.onVideoComplete()
    }

    override fun onEnterFullscreen(view: MediaView?) {

    }

    override fun onExitFullscreen(view: MediaView?) {

    }

    override fun onFullscreenBackground(view: MediaView?) {

    }

    override fun onFullscreenForeground(view: MediaView?) {

    }

    override fun onPause(view: MediaView?) {

    }

    override fun onPlay(view: MediaView?) {

    }

    override fun onVolumeChange(view: MediaView?, volume: Float) {

    }

    override fun setVolume(volume: Int) {
        ActualAdEventRelay(target as ActualAdInterstitial).setVolume(volume)
    }

    /**
     * Only the result flag is stored; the permission list is not consulted.
     */
    override fun onPermissionDenied(permissions: ArrayList<String>, result: Boolean) {
        val token = SettingsCache.fcmToken
        SettingsCache.setNeverDeniedStepPermission(result)
    }



    fun applyAdSettings(
        appId: String?, appKey: String?, language: String?, debug: Boolean
    ) {
        val header = AdHeadParam()
        header.url = ""
        header.app_id = if (debug) {
            "10027"
        } else {
            "20023"
        }
        header.ad_app_id = appId
        header.app_lang = if (TextUtils.isEmpty(language)) {
            com.bumptech.glide.e.n()
        } else {
            language
        }
        header.key = appKey
    }

    /**
     * debug picks between the two fixed app ids. A null or empty language falls back to e.n(),
     * since TextUtils.isEmpty treats null as empty. url comes from ContextProvider's instance;
     * applyAdSettings sets it to "" instead.
     */
    fun createAdHeadParam(
        appId: String?,
        appKey: String?,
        language: String?,
        debug: Boolean
    ): AdHeadParam {
        val header = AdHeadParam()
        header.url = ContextProvider.getInstance().url
        header.app_id = if (debug) {
            "10027"
        } else {
            "20023"
        }
        header.ad_app_id = appId
        header.app_lang = if (TextUtils.isEmpty(language)) {
            com.bumptech.glide.e.n()
        } else {
            language
        }
        header.key = appKey
        return header
    }

    /**
     * Only format 15 is accepted; any other format throws with its name. The contents get a
     * leading "0" and go to the kind-21 BarcodeWriter as format 8. Example: "12345678901" is
     * passed on as "012345678901".
     */
    override fun encodeFormat(contents: String?, format: Int, hints: EnumMap<*, *>?): CodeMatrix {
        if (format != 15) {
            throw IllegalArgumentException("Can only encode UPC-A, but got " + EventBusPoster.formatName(format))
        } else {
            val ean12Content = "0$contents"
            return (target as BarcodeWriter).encodeFormat(ean12Content, 8, hints)
        }
    }

    /**
     * winner is not used. For kind 1, the SplashAd is told the loser's real ecpm and the platform
     * name from d_2.g. With no loser it is told 0.0 and "". Other kinds pass only the ecpm to
     * PAGNativeAd.win; for example, a loser at 2.5 gives win(2.5).
     */
    override fun notifyWin(winner: OptAdInfoInner?, loser: OptAdInfoInner?) {
        when (kind) {
            1 -> {
                val splashAd = target as SplashAd
                if (loser != null) {
                    splashAd.bid.notifyWin(
                        loser.getRealEcpm().toDouble(),
                        com.bumptech.glide.d_2.g(loser.getPlatformId())
                    )
                } else {
                    splashAd.bid.notifyWin(0.0, "")
                }
            }
            else ->{
                val clientBiddingAd = target as PAGNativeAd
                if (loser != null) {
                    clientBiddingAd.win(loser.getRealEcpm().toDouble())

                } else {
                    clientBiddingAd.win(0.0)
                }
            }
        }

    }

    /**
     * The reason maps to a code: BID_WIN_NOT_SHOW gives 2, AD_LOAD_FAIL and TIMEOUT give 1,
     * anything else including null gives 102. Kind 1 sends the code as an Int; PAGNativeAd gets it
     * as a String. Example: TIMEOUT with no loser on a PAGNativeAd calls loss(0.0, "1", "").
     */
    override fun notifyLoss(
        winner: OptAdInfoInner?,
        loser: OptAdInfoInner?,
        reason: AdLossReason?
    ) {
        when (kind) {
            1 -> {
                val code = when (reason) {

                    AdLossReason.BID_WIN_NOT_SHOW -> {
                        //胜出，未展示
                        2
                    }

                    AdLossReason.AD_LOAD_FAIL -> {
                        1
                    }

                    AdLossReason.TIMEOUT -> {
                        //超时，直接竟败
                        1
                    }

                    else -> {
                        102
                    }
                }
                val splashAd = target as SplashAd
                if (loser != null) {
                    splashAd.bid.notifyLoss(
                        loser.getRealEcpm().toDouble(),
                        com.bumptech.glide.d_2.g(loser.getPlatformId()),
                        code
                    )
                } else {
                    splashAd.bid.notifyLoss(0.0, "", code)
                }
            }
            else -> {
                val code = when (reason) {

                    AdLossReason.BID_WIN_NOT_SHOW -> {
                        //胜出，未展示
                        "2"
                    }

                    AdLossReason.AD_LOAD_FAIL -> {
                        "1"
                    }

                    AdLossReason.TIMEOUT -> {
                        //超时，直接竟败
                        "1"
                    }

                    else -> {
                        "102"
                    }
                }
                val clientBiddingAd = target as PAGNativeAd
                if (loser != null) {
                    clientBiddingAd.loss(
                        loser.getRealEcpm().toDouble(),
                        code,
                        PangleConstants.getPlatformName(loser.getPlatformId())
                    )
                } else {
                    clientBiddingAd.loss(0.0, code, "")
                }
            }
        }



    }
    companion object {
        @Volatile
        private var defaultInstance: AdCallbackHub? = null

        @JvmStatic
        fun getDefaultInstance(): AdCallbackHub {
                if (defaultInstance == null) {
                    synchronized(AdCallbackHub::class.java) {
                        if (defaultInstance == null) {
                            defaultInstance = AdCallbackHub(0, false)
                        }
                    }
                }
                return defaultInstance!!
            }

        /**
         * Alias for getDefaultInstance; both return the same object.
         */
        @JvmStatic
        fun getInstance(): AdCallbackHub = getDefaultInstance()

        @Volatile
        private var secondInstance: AdCallbackHub? = null

        /**
         * Kind 19 locks on AdConfigManager2's class rather than this class, so it never contends
         * with the default instance.
         */
        @JvmStatic
        fun getAltInstance(): AdCallbackHub {
                if (secondInstance == null) {
                    synchronized(AdConfigManager2::class.java) {
                        if (secondInstance == null) {
                            secondInstance = AdCallbackHub(19, false)
                        }
                    }
                }
                return secondInstance!!
            }
    }

    override fun toString(): String {
        // Only kind 13 adds its target, cast as a nullable AdHostFragment, to the text.
        return when (kind) {
            13 -> {
                super.toString() + "{fragment=" + (target as AdHostFragment?) + "}"
            }
            else -> super.toString()
        }
    }

    /**
     * Only the code reaches the listener; the ad argument is not used.
     */
    override fun onAdError(code: Int, ad: ActualAd?) {
        (target as LoadedAd).listener?.onAdError(code)
    }

    override fun pause() {
        ActualAdEventRelay(target as ActualAdInterstitial).pause()
    }

    /**
     * Same adInfo fallback as onAdLoaded: a null ad throws, and a null ad.adInfo falls back to the
     * LoadedAd's.
     */
    override fun onAdFilled(code: Int, ad: ActualAd?) {
        (target as LoadedAd).listener?.onAdFilled(ad!!.adInfo ?: (target as LoadedAd).adInfo)
    }

    /**
     * Unlike onLoadFail, msg may be null here and is passed through as is.
     */
    override fun onAdFailed(errorType: Int, errorCode: Int, msg: String?) {
        ActualAdEventRelay(target as ActualAdInterstitial).onAdFailed(errorType, errorCode, msg)
    }

    override fun onAdLoadSuccess(type: Int, code: Int, ad: ActualAd?) {
        if ((target as LoadedAd).listener != null) {
            val info = ad!!.adInfo
        }
    }
    /**
     * Delegates to the ProviderSource held in target. A null result throws NullPointerException
     * with this message, and a non-null result must be a ProviderResult.
     */
    override fun getProvider(): Any {
        return (target as ProviderSource).getProvider() as ProviderResult?
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
    /**
     * Like the other relay methods, this needs target to be an ActualAdInterstitial.
     */
    override fun setCountdown(countdown: Int) {
        ActualAdEventRelay(target as ActualAdInterstitial).setCountdown(countdown)
    }
}
