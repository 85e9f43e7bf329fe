/*
 * Routes callbacks from many libraries through one object: each constructor fixes an integer type
 * and a target, and each interface method casts target to the kind it needs and forwards to it or
 * works on it. Which methods an instance can serve therefore depends on how it was built; calling
 * one whose cast does not match throws ClassCastException. Beyond the constructors, type is read
 * only by notifyLoss, notifyWin, onPermissionGranted and onPermissionDenied, which pick between
 * two target kinds. getInstance builds a shared instance whose target is a fill-rate map used by
 * the price-segment methods, and registerEventHandler swaps target after construction, so target
 * is the state every call shares.
 */
package ne

import adlog.AdLogUtil
import ads.manager.AdSdkHelper
import analytics.CacheKeyUpdater
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LifecycleCoroutineScope
import api.ApiConverter
import api.ApiResponse
import bid.AdEventSink
import bid.AdLossReason
import app.cache.ActivityStarter
import charts.FillRateStore
import com.ads.base.model.AdType
import com.bp.healthtracker.ui.activity.SplashActivity
import com.bp.healthtracker.ui.activity.SplashSecondActivity
import com.bumptech.glide.d_2
import com.bumptech.glide.f
import com.bytedance.sdk.openadsdk.api.PAGClientBidding
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.jalvator.ads.ad.data.OptAdInfoInner
import com.jalvator.ads.ad.model.AdPaid
import com.jalvator.ads.admanager.log.AdLog
import com.jalvator.ads.admob.AdmobFillRateInstance
import com.jalvator.ads.optActualAd.ad.ActualAdAppOpen
import com.jalvator.ads.optActualAd.impl.AppOpenEventListener as AdEventListener
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.bean.OptStatus
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener
import com.tencent.mmkv.MMKV
import com.weather.model.City
import crashevents.EventHandlerSource
import app.ads.CrashLogTask
import app.ads.FileUtils
import app.ads.SessionContext
import app.util.DebugConfig
import disposable.Disposable
import exceptions.CompositeException
import files.FileStore
import json.TaggedValue
import json.ValueSnapshot
import keys.ConfigChangeListener
import keys.DataEncoder
import app.location.CityLocatorListener
import app.location.LocationLauncher
import location.LocationModule
import rx.observable.Observer2
import okhttp3.ResponseBody as t0_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ad.pangle.PangleConstants
import ad.pangle.PangleInterstitial
import permission.PermissionCallback
import launch.StartActivityDelegate
import plugins.RxJavaPlugins
import pool.PoolItem
import app.anim.KvStore
import provider.ModuleEntry
import results.CallResult
import sg.bigo.ads.api.Ad
import sg.bigo.ads.api.RewardVideoAd
import storage.MmkvUtils
import kotlinx.coroutines.CancellableContinuation as TaskContinuation
import app.exception.StringUtils
import threads.NamedThreadFactory
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Field
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.MissingFormatArgumentException
import java.util.Optional
import java.util.concurrent.CountDownLatch
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics

/**
 * Shared implementation of many callback interfaces; [type] selects the behaviour
 * where it differs and [target] holds the delegate or state the callbacks work on.
 */
class MultiTargetHandler : AdEventSink, CacheKeyUpdater, EventHandlerSource, AdViewParentApi,
    OnCompleteListener<Any?>, OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener,
    PAGInterstitialAdInteractionListener, StartActivityDelegate, ConfigChangeListener<Any?>, PermissionCallback,
    ApiConverter<t0_2, Any>, AdEventListener, Observer2, OptAdLoadListener, CityLocatorListener {

    /**
     * Kind code fixed at construction. The constructors here set 5, 7, 13, 14, 15, 17, 19, 22 and
     * 27. The branching methods only test for 2 in the bidding callbacks and 12 in the permission
     * callbacks, and any other value takes the alternative path.
     */
    @JvmField
    val type: Int

    /**
     * Mutable so that getInstance and registerEventHandler can install the working object after
     * construction; all casts below read it fresh on every call.
     */
    @JvmField
    var target: Any? = null

    /**
     * The flag is not read, so target stays null until a caller assigns it, as getInstance does
     * with its map.
     */
    constructor(kind: Int, noTarget: Boolean) {
        type = kind
    }

    /**
     * General form: the caller must pass a target whose class matches every method it will invoke,
     * for example a String placement ID for onAdLoadEnd or a PAGAppOpenAd for the non-2 bidding
     * path.
     */
    constructor(target: Any?, kind: Int) {
        type = kind
        this.target = target
    }

    /**
     * Wraps the context in an ActivityStarter under kind 7.
     */
    constructor(context: Context) {
        type = 7
        target = ActivityStarter(context)
    }

    constructor(store: FileStore) {
        type = 15
        // Points at a JSON file under the store's root directory; the file need not exist yet,
        // since readCachedSettings treats a missing file as no settings.
        target = File(store.rootDir as File, "com.crashlytics.settings.json")
    }

    /**
     * A null bundle throws at once with the message "data". Otherwise a new Bundle is built from
     * the caller's, so later puts or removes on the caller's bundle do not reach the notification
     * readers below.
     */
    constructor(bundle: Bundle?) {
        type = 5
        if (bundle == null) {
            throw NullPointerException("data")
        }
        target = Bundle(bundle)
    }

    constructor(field: Field) {
        type = 19
        target = field
        // Access checks are switched off once here, so later reflective reads or writes through
        // target need no further call.
        field.setAccessible(true)
    }

    constructor(kind: Int) {
        type = kind
        // Builds the container each kind works on: 13 gets the 4-byte buffer used by updateDigest,
        // 14 the insertion-ordered map behind put and build, 17 the pool used by release, and 22
        // the module list scanned by getEncoder. Every other kind gets a latch with count 1 that
        // the task listeners release.
        when (kind) {
            13 -> target = ByteBuffer.allocate(4)
            14 -> target = LinkedHashMap<String, TaggedValue>()
            17 -> target = ArrayDeque<PoolItem>(0)
            22 -> target = ArrayList<ModuleEntry>()
            else -> target = CountDownLatch(1)
        }
    }

    constructor(threadFactory: NamedThreadFactory) {
        type = 27
        // With zero core threads and a SynchronousQueue, each task is handed straight to an idle
        // thread or a new one, the thread count is capped only by Int.MAX_VALUE, and threads idle
        // for 60 seconds exit.
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory)
    }

    /**
     * Turns a Task outcome into a coroutine resumption on the CancellableContinuation held in
     * target. An exception takes precedence: a failed task resumes with failure. A cancelled task
     * with no exception cancels the continuation. Anything else resumes with task.result.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        val next = target as TaskContinuation<Any?>
        if (exception == null) {
            if (task.isCanceled) {
                next.cancel(null)
            } else {
                next.resumeWith(Result.success(task.result))
            }
        } else {
            next.resumeWith(Result.failure(exception))
        }
    }

    /**
     * Success, failure and cancellation each count down the same latch. With a count of 1,
     * whichever arrives first releases a waiting thread, and later calls leave the latch at zero.
     */
    override fun onSuccess(any: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(exc: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // target must be the AdView; the new configuration is passed to its access$001 static
        // method with that AdView as the receiver.
        AdView.`access$001`(target as AdView, newConfig)
    }

    override fun onEvent(eventName: String, bundle: Bundle) {
        // Until registerEventHandler has installed a SessionContext, target is null and events are
        // dropped.
        val context = target as SessionContext?
        if (context != null) {
            try {
                // The event becomes "$A$:" followed by JSON of the form
                // {"name":eventName,"parameters":{...}}. A JSONException from toEventJson skips
                // the event and nothing is logged.
                val event = "\$A\$:" + toEventJson(bundle, eventName)
                val core = context.core
                // Milliseconds since the session core started: a startTime of 1000 and a current
                // time of 4500 give 3500.
                val elapsed = System.currentTimeMillis() - core.startTime
                val session = core.session
                val task = CrashLogTask(session, elapsed, event)
                // The write is queued on the session's worker, so the calling thread does not wait
                // on it.
                session.worker.submit(task)
            } catch (ignored: JSONException) {
            }
        }
    }

    override fun registerEventHandler(handler: SessionContext) {
        // Replaces whatever target held before, so an instance receiving this call should not also
        // serve a role that casts target to another type.
        target = handler
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    /**
     * This and the following ad callbacks pass each call with its arguments unchanged to the
     * ActualAdAppOpen in target.
     */
    override fun onAdReady() {
        (target as ActualAdAppOpen).onAdReady()
    }

    override fun onAdClosed() {
        (target as ActualAdAppOpen).onAdClosed()
    }

    override fun onPaid(adPaid: AdPaid) {
        (target as ActualAdAppOpen).onPaid(adPaid)
    }

    override fun onRevenue(revenue: Double) {
        (target as ActualAdAppOpen).onRevenue(revenue)
    }

    override fun onBidPrice(price: Double) {
        (target as ActualAdAppOpen).onBidPrice(price)
    }

    override fun onFloorPrice(price: Double) {
        (target as ActualAdAppOpen).onFloorPrice(price)
    }

    override fun onAdHidden() {
        (target as ActualAdAppOpen).onAdHidden()
    }

    override fun setAdStatus(status: Int) {
        (target as ActualAdAppOpen).setAdStatus(status)
    }

    override fun onAdLoadCount(count: Int) {
        (target as ActualAdAppOpen).onAdLoadCount(count)
    }

    override fun onAdError(code: Int, platformCode: Int, message: String?) {
        (target as ActualAdAppOpen).onAdError(code, platformCode, message)
    }

    override fun onProgress(progress: Int) {
        (target as ActualAdAppOpen).onProgress(progress)
    }

    override fun onSizeChanged(width: Int, height: Int) {
        (target as ActualAdAppOpen).onSizeChanged(width, height)
    }

    override fun onAdDisplayed(value: Int) {
        (target as ActualAdAppOpen).onAdDisplayed(value)
    }

    override fun onAdComplete() {
        (target as ActualAdAppOpen).onAdComplete()
    }

    override fun onAdReleased() {
        (target as ActualAdAppOpen).onAdReleased()
    }

    override fun onAdDestroy() {
        // The ad is notified first and only then destroyed, so listeners reached through
        // onAdDestroy still see a live ad.
        val ad = target as ActualAdAppOpen
        ad.onAdDestroy()
        ad.destroy()
    }

    override fun onShowError(code: Int, platformCode: Int, message: String?) {
        (target as ActualAdAppOpen).onShowError(code, platformCode, message)
    }

    override fun onAdRevenue(paid: AdPaid) {
        (target as ActualAdAppOpen).onAdRevenue(paid)
    }

    override fun onAdClicked() {
        // Logs the click with the ad ID before notifying, so the log entry comes first.
        val interstitial = target as PangleInterstitial
        AdLog.d("third", "[Pangle] [\u63d2\u9875] \u70b9\u51fb\uff0cadId\uff1a" + interstitial.adId)
        interstitial.notifyClick()
    }

    override fun onAdDismissed() {
        val interstitial = target as PangleInterstitial
        AdLog.d("third", "[Pangle] [\u63d2\u9875] \u5173\u95ed\uff0cadId\uff1a" + interstitial.adId)
        interstitial.notifyAdClosed()
    }

    /**
     * The shown flag, set by show, makes shown and impression fire at most once per show, even if
     * showed is reported again.
     */
    override fun onAdShowed() {
        val builder = StringBuilder("[Pangle] [\u63d2\u9875] show\u6210\u529f\uff0cadId\uff1a")
        val interstitial = target as PangleInterstitial
        // The success line is logged on every report, including repeats that the shown flag then
        // blocks from notifying.
        AdLogUtil.appendAndLog(builder, interstitial.adId, "third")
        if (interstitial.shown) {
            interstitial.shown = false
            interstitial.notifyShowSuccess()
            interstitial.notifyImpression()
        }
    }

    /**
     * Logging here only happens when DebugConfig.isDebugEnabled is set.
     */
    override fun cannotConcurrencyLoadByPlacementIsLoading() {
        val stringBuffer = StringUtils.concat(AdType.OPEN.text, " #loadAd# cannotRepeatLoadByPlacementIdIsLoading")
        if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(stringBuffer)) {
            Intrinsics.checkNotNull(stringBuffer)
        }
    }

    override fun onAdLoadFirst(info: OptAdInfo?) {
        val stringBuilder = StringBuilder()
        stringBuilder.append(AdType.OPEN.text)
        stringBuilder.append(" #loadAd# onAdLoadFirst [")
        // A null info still yields a message, with "null" between the brackets.
        stringBuilder.append((if (info != null) info.getPlatformId() else null).toString())
        stringBuilder.append("]")
        val stringBuffer = stringBuilder.toString()
        if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(stringBuffer)) {
            Intrinsics.checkNotNull(stringBuffer)
        }
    }

    override fun onAdLoadEnd(state: OptStatus?, info: OptAdInfo?, error: OptAdError?) {
        // Any state other than STATUS_SUCCESS, null included, takes the failure branch. Both
        // branches read target as a String placement ID, so this listener needs a String target.
        if (state == OptStatus.STATUS_SUCCESS) {
            val stringBuilder = StringBuilder()
            stringBuilder.append(AdType.OPEN.text)
            stringBuilder.append(" #loadAd# onAdLoadEnd Success [")
            stringBuilder.append(AdSdkHelper.toPlatform(info).text)
            stringBuilder.append("] placementID [")
            stringBuilder.append(target as String?)
            stringBuilder.append("]")
            val stringBuffer = stringBuilder.toString()
            if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(stringBuffer)) {
                Intrinsics.checkNotNull(stringBuffer)
            }
        } else {
            val stringBuilder = StringBuilder()
            stringBuilder.append(AdType.OPEN.text)
            stringBuilder.append(" #loadAd# onAdLoadEnd Failed ")
            // A null error appends "null" to the message.
            stringBuilder.append(if (error != null) error.getErrorMsg() else null)
            stringBuilder.append(" placementID [")
            stringBuilder.append(target as String?)
            stringBuilder.append("]")
            val stringBuffer = stringBuilder.toString()
            if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(stringBuffer)) {
                Intrinsics.checkNotNull(stringBuffer)
            }
        }
    }

    override fun notifyLoss(current: OptAdInfoInner?, competitor: OptAdInfoInner?, reason: AdLossReason?) {
        // Kind 2 reports to a RewardVideoAd; every other kind reports to a PAGAppOpenAd. The
        // reason maps to the same numbers on both paths: BID_WIN_NOT_SHOW gives 2, AD_LOAD_FAIL or
        // TIMEOUT gives 1, and any other reason, null included, gives 102. A TIMEOUT loss, for
        // example, reports 1.
        when (type) {
            2 -> {
                val code: Int
                if (reason == AdLossReason.BID_WIN_NOT_SHOW) {
                    code = 2
                } else if (reason != AdLossReason.AD_LOAD_FAIL && reason != AdLossReason.TIMEOUT) {
                    code = 102
                } else {
                    code = 1
                }
                val ad: Ad = target as RewardVideoAd
                if (competitor != null) {
                    // Passes the winning competitor's real eCPM and d_2.g applied to its platform
                    // ID, together with the mapped code.
                    ad.getBid().notifyLoss(competitor.getRealEcpm(), d_2.g(competitor.getPlatformId()), code)
                } else {
                    // Without a competitor the loss is reported with price 0.0 and an empty name.
                    ad.getBid().notifyLoss(0.0, "", code)
                }
            }
            else -> {
                // Same mapping as the kind-2 branch, but as strings, because this API takes the
                // code as text.
                val code: String
                if (reason == AdLossReason.BID_WIN_NOT_SHOW) {
                    code = "2"
                } else if (reason != AdLossReason.AD_LOAD_FAIL && reason != AdLossReason.TIMEOUT) {
                    code = "102"
                } else {
                    code = "1"
                }
                val bidding: PAGClientBidding = target as PAGAppOpenAd
                if (competitor != null) {
                    // Argument order differs from the other path: price first, then code, then the
                    // platform name looked up in PangleConstants.
                    bidding.loss(competitor.getRealEcpm(), code, PangleConstants.getPlatformName(competitor.getPlatformId()))
                } else {
                    bidding.loss(0.0, code, "")
                }
            }
        }
    }

    /**
     * Uses the same type split as notifyLoss. Without a competitor, the win price is 0.0.
     */
    override fun notifyWin(current: OptAdInfoInner?, competitor: OptAdInfoInner?) {
        when (type) {
            2 -> {
                val ad: Ad = target as RewardVideoAd
                if (competitor != null) {
                    ad.getBid().notifyWin(competitor.getRealEcpm(), d_2.g(competitor.getPlatformId()))
                } else {
                    ad.getBid().notifyWin(0.0, "")
                }
            }
            else -> {
                val bidding: PAGClientBidding = target as PAGAppOpenAd
                if (competitor != null) {
                    // This path's win call takes only a price, so the competitor's platform is not
                    // reported.
                    bidding.win(competitor.getRealEcpm())
                } else {
                    bidding.win(0.0)
                }
            }
        }
    }

    /**
     * A null value leaves the digest untouched. Otherwise the key bytes go in first, then the
     * integer as four bytes in ByteBuffer's default big-endian order; for example, 1 adds 00 00 00
     * 01.
     */
    override fun updateDigest(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
        val integer = value as Int?
        if (integer != null) {
            digest.update(keyBytes)
            // The one shared 4-byte buffer is reused across calls. The lock keeps the position
            // reset and the write together, and without the reset the second putInt would overflow
            // the buffer.
            synchronized(target as ByteBuffer) {
                ((target as ByteBuffer) as Buffer).position(0)
                digest.update((target as ByteBuffer).putInt(integer).array())
            }
        }
    }

    override fun convert(value: t0_2): Any? {
        // The delegate's result is wrapped in Optional, so a null conversion becomes
        // Optional.empty() rather than null.
        return Optional.ofNullable((target as ApiConverter<t0_2, *>).convert(value))
    }

    override fun onPermissionGranted(permissions: ArrayList<String>, all: Boolean) {
        // Kind 12 answers a Boolean callback with true. Any other kind treats target as the
        // SplashActivity: it starts SplashSecondActivity carrying the current intent's extras,
        // then finishes itself so the splash screen is not left behind on the back stack.
        when (type) {
            12 -> {
                (target as (Boolean) -> Unit).invoke(true)
            }
            else -> {
                val activity = target as SplashActivity
                val intent = Intent()
                intent.setClass(activity, SplashSecondActivity::class.java)
                intent.putExtras(activity.intent)
                activity.startActivity(intent)
                activity.finish()
            }
        }
    }

    /**
     * The "never ask again" flag is saved first. A storage failure is only printed, so the
     * callback or the jump to the notice guide still runs.
     */
    override fun onPermissionDenied(permissions: ArrayList<String>, never: Boolean) {
        when (type) {
            12 -> {
                try {
                    // Falls back to the default MMKV instance when KvStore has none set.
                    val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV()
                    mmkv.encode("goToNotificationSetting_never", never)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                (target as (Boolean) -> Unit).invoke(false)
            }
            else -> {
                try {
                    val mmkv = KvStore.mmkv ?: MMKV.defaultMMKV()
                    mmkv.encode("goToNotificationSetting_never", never)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                (target as SplashActivity).jumpToNotice()
            }
        }
    }

    /**
     * Both start calls go through the android.app.Fragment held in target, so results return to
     * that fragment.
     */
    override fun startActivity(intent: Intent) {
        (target as Fragment).startActivity(intent)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        (target as Fragment).startActivityForResult(intent, requestCode)
    }

    /**
     * target is the downstream Observer2; subscription and completion pass straight through.
     */
    override fun onSubscribe(disposable: Disposable) {
        (target as Observer2).onSubscribe(disposable)
    }

    override fun onNext(response: Any?) {
        // A null response throws NullPointerException. Otherwise downstream receives a new
        // CallResult rather than the response object.
        if ((response as ApiResponse<*>?) == null) {
            throw NullPointerException("response == null")
        }
        (target as Observer2).onNext(CallResult())
    }

    /**
     * An error is turned into a normal onNext followed by onComplete. A null error throws inside
     * the try and is delivered through observer.onError instead. If onNext throws X, X goes to
     * onError. If that throws Y too, Y is passed to f.u and a CompositeException of X and Y goes
     * to RxJavaPlugins, and onComplete is skipped in both failure cases.
     */
    override fun onError(error: Throwable?) {
        val observer = target as Observer2
        try {
            if (error == null) {
                throw NullPointerException("error == null")
            }
            observer.onNext(CallResult())
        } catch (thrown: Throwable) {
            try {
                observer.onError(thrown)
            } catch (onErrorFailure: Throwable) {
                f.u(onErrorFailure)
                RxJavaPlugins.onError(CompositeException(thrown, onErrorFailure))
            }
            return
        }
        observer.onComplete()
    }

    override fun onComplete() {
        (target as Observer2).onComplete()
    }

    override fun onLocationResolved(cityName: String, longitude: Double, latitude: Double) {
        // The three location callbacks each set LocationLauncher.locateState and then restart
        // locating in the LifecycleCoroutineScope held in target; a resolved location always sets
        // 2.
        LocationLauncher.locateState = 2
        LocationLauncher.startLocating(target as LifecycleCoroutineScope)
    }

    override fun onCityLocated(city1: City, city2: City) {
        // Two equal cities give 3, otherwise 2. city1 is saved as the user's choice with the flag
        // false before locating restarts.
        LocationLauncher.locateState = if (city1 == city2) 3 else 2
        LocationModule.cityLocator.saveUserChoose(city1, false)
        LocationLauncher.startLocating(target as LifecycleCoroutineScope)
    }

    override fun onError(code: Int, msg: String) {
        // Any error sets the state to 3, whatever the code or message.
        LocationLauncher.locateState = 3
        LocationLauncher.startLocating(target as LifecycleCoroutineScope)
    }

    /**
     * Works on the fill-rate map that getInstance installs. The first request for a key, null
     * included since HashMap accepts it, creates and caches an AdmobFillRateInstance, so later
     * calls with that key share its state. 0.01 is returned only when the map holds null for the
     * key.
     */
    fun getHighPriceSeg(key: String?): Double {
        var admobFillRateInstance: AdmobFillRateInstance? = null
        val map = target as HashMap<String?, AdmobFillRateInstance?>
        if (map.containsKey(key)) {
            admobFillRateInstance = map[key]
        } else {
            admobFillRateInstance = AdmobFillRateInstance(key)
            map[key] = admobFillRateInstance
        }
        return admobFillRateInstance?.getHighPriceSeg() ?: 0.01
    }

    /**
     * Same lookup-or-create step as getHighPriceSeg, with the price passed to the instance's
     * mid-segment calculation.
     */
    fun getMidPriceSeg(price: Double, key: String?): Double {
        var admobFillRateInstance: AdmobFillRateInstance? = null
        val map = target as HashMap<String?, AdmobFillRateInstance?>
        if (map.containsKey(key)) {
            admobFillRateInstance = map[key]
        } else {
            admobFillRateInstance = AdmobFillRateInstance(key)
            map[key] = admobFillRateInstance
        }
        return admobFillRateInstance?.getMidPriceSeg(price) ?: 0.01
    }

    /**
     * Each update is saved through FillRateStore right away, so the stored copy follows every
     * request.
     */
    fun onRequestSuccess(price: Double, key: String?) {
        var admobFillRateInstance: AdmobFillRateInstance? = null
        val map = target as HashMap<String?, AdmobFillRateInstance?>
        if (map.containsKey(key)) {
            admobFillRateInstance = map[key]
        } else {
            admobFillRateInstance = AdmobFillRateInstance(key)
            map[key] = admobFillRateInstance
        }
        if (admobFillRateInstance != null) {
            // The instance is updated before it is saved, so the stored copy already includes this
            // request.
            admobFillRateInstance.onRequestSuccess(price)
            FillRateStore.save(key, admobFillRateInstance)
        }
    }

    /**
     * Same lookup-or-create and save sequence as onRequestSuccess, recording a failed request at
     * this price.
     */
    fun onRequestFailed(price: Double, key: String?) {
        var admobFillRateInstance: AdmobFillRateInstance? = null
        val map = target as HashMap<String?, AdmobFillRateInstance?>
        if (map.containsKey(key)) {
            admobFillRateInstance = map[key]
        } else {
            admobFillRateInstance = AdmobFillRateInstance(key)
            map[key] = admobFillRateInstance
        }
        if (admobFillRateInstance != null) {
            admobFillRateInstance.onRequestFailed(price)
            FillRateStore.save(key, admobFillRateInstance)
        }
    }

    /**
     * Same lookup-or-create and save sequence, recording a paid event at this price.
     */
    fun onPaidSuccess(price: Double, key: String?) {
        var admobFillRateInstance: AdmobFillRateInstance? = null
        val map = target as HashMap<String?, AdmobFillRateInstance?>
        if (map.containsKey(key)) {
            admobFillRateInstance = map[key]
        } else {
            admobFillRateInstance = AdmobFillRateInstance(key)
            map[key] = admobFillRateInstance
        }
        if (admobFillRateInstance != null) {
            admobFillRateInstance.onPaidSuccess(price)
            FillRateStore.save(key, admobFillRateInstance)
        }
    }

    /**
     * Seeds are stored per key under "key_dynamic_change_seed_" + key. The stored seed of key2
     * defaults to 0 when missing or unreadable. So with no stored seed, newSeed = 0 returns early
     * and newSeed = 5 proceeds. The method is synchronized so the seed checks and map updates do not
     * interleave.
     */
    @Synchronized
    fun rotateSeed(newSeed: Int, key: String?, key2: String?) {
        val key2SeedName = "key_dynamic_change_seed_" + key2
        var seed = 0
        seed = try {
            MmkvUtils.getInstance().getInt(0, key2SeedName)
        } catch (exception: java.lang.Exception) {
            0
        }
        // Only key2's stored seed is compared, and key's seed is overwritten whatever it held.
        // Calling again with the same newSeed therefore does nothing once key2's seed has been
        // written.
        if (seed == newSeed) {
            return
        }
        val keySeedName = "key_dynamic_change_seed_" + key
        try {
            // Write failures are ignored. If key2's write fails, its old seed stays, and a repeat
            // call with the same newSeed runs the whole rotation again.
            MmkvUtils.getInstance().putInt(newSeed, keySeedName)
        } catch (ignored: java.lang.Exception) {
        }
        try {
            MmkvUtils.getInstance().putInt(newSeed, "key_dynamic_change_seed_$key2")
        } catch (ignored: java.lang.Exception) {
        }
        // Traced for rotateSeed(5, "a", "b") with no seed stored for "b": seeds 5 are written for
        // "a" and "b", the "b" instance's prices are cleared, the "b" entry is replaced by the
        // snapshot stored under "key_admob_fill_rate_pre_a" if one exists, and the "a" instance's
        // prices are cleared last.
        val map = target as HashMap<String?, AdmobFillRateInstance?>
        if (map.containsKey(key2)) {
            val admobFillRateInstance = map[key2]
            admobFillRateInstance?.clearPrice()
        }
        //加载历史缓存数据
        val restoredInstance =
            MmkvUtils.obObject(
                AdmobFillRateInstance::class.java,
                "key_admob_fill_rate_pre_$key"
            ) as AdmobFillRateInstance?
        if (restoredInstance != null) {
            // A restored snapshot replaces key2's just-cleared instance and is not cleared itself.
            // With no snapshot, key2 keeps its cleared instance.
            map[key2] = restoredInstance
        }
        if (map.containsKey(key)) {
            val keyInstance = map[key]
            keyInstance?.clearPrice()
        }
    }

    fun getInteger(key: String): Int? {
        // A missing or empty value gives null. "12" gives 12, and a value such as "x" passes the
        // key to normalizeKey and then gives null.
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value)
            } catch (e: NumberFormatException) {
                normalizeKey(key)
                return null
            }
        }
        return null
    }

    fun getJSONArray(key: String): JSONArray? {
        // A missing or empty value gives null, and text that is not a JSON array passes the key to
        // normalizeKey and gives null.
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                return JSONArray(value)
            } catch (e: JSONException) {
                normalizeKey(key)
                return null
            }
        }
        return null
    }

    fun getLightSettings(): IntArray? {
        val array = getJSONArray("gcm.n.light_settings") ?: return null
        // Expects exactly three entries: a colour string, then two integers. ["#FF0000", 100, 200]
        // gives [-65536, 100, 200]. A wrong length, an unparseable colour, or a parsed colour
        // equal to -16777216 gives null. The numeric entries use optInt, so a non-numeric one
        // becomes 0.
        val settings = IntArray(3)
        try {
            if (array.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            val parseColor = Color.parseColor(array.optString(0))
            if (parseColor == -16777216) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            settings[0] = parseColor
            settings[1] = array.optInt(1)
            settings[2] = array.optInt(2)
            return settings
        } catch (e: JSONException) {
            array.toString()
        } catch (e: IllegalArgumentException) {
            array.toString()
            e.message
        }
        return null
    }

    fun getLocalizationArgs(key: String): Array<out Any?>? {
        val array = getJSONArray(key + "_loc_args") ?: return null
        // Each entry is taken as a string through optString. An empty array gives a zero-length
        // array, not null, which getLocalizedString then treats as having arguments.
        val length = array.length()
        val args = arrayOfNulls<String>(length)
        for (i in 0 until length) {
            args[i] = array.optString(i)
        }
        return args
    }

    fun getLocalizationKey(key: String): String? {
        // Reads key + "_loc_key" through getString, so a "gcm.n." key also finds its
        // "gcm.notification." form.
        return getString(key + "_loc_key")
    }

    fun getLocalizedString(resources: Resources, packageName: String, key: String): String? {
        // A direct value always wins. Otherwise the _loc_key entry names a string resource in
        // packageName, filled with the _loc_args entries when present. An empty _loc_key gives
        // null. An unknown resource name gives null after normalizeKey. A format string needing
        // more arguments than supplied throws MissingFormatArgumentException, which is caught and
        // also gives null.
        val value = getString(key)
        if (!TextUtils.isEmpty(value)) {
            return value
        }
        val locKey = getLocalizationKey(key)
        val empty = TextUtils.isEmpty(locKey)
        var result: String? = null
        if (!empty) {
            val identifier = resources.getIdentifier(locKey, "string", packageName)
            if (identifier == 0) {
                normalizeKey(key + "_loc_key")
            } else {
                val args = getLocalizationArgs(key)
                if (args == null) {
                    result = resources.getString(identifier)
                } else {
                    try {
                        result = resources.getString(identifier, *args)
                    } catch (e: MissingFormatArgumentException) {
                        normalizeKey(key)
                        Arrays.toString(args)
                    }
                }
            }
        }
        return result
    }

    // Falls back to the "gcm.notification." form of a "gcm.n." key when only that one is present.
    fun getString(key: String): String? {
        val data = target as Bundle
        var resolved = key
        // For example, with only "gcm.notification.title" present, getString("gcm.n.title")
        // returns that value. A key that is itself present is never rewritten.
        if (!data.containsKey(key) && key.startsWith("gcm.n.")) {
            val alternative: String
            if (!key.startsWith("gcm.n.")) {
                alternative = key
            } else {
                alternative = key.replace("gcm.n.", "gcm.notification.")
            }
            if (data.containsKey(alternative)) {
                resolved = alternative
            }
        }
        return data.getString(resolved)
    }

    fun getVibrateTimings(): LongArray? {
        // Needs at least two entries; an array with one entry or none gives null. [0, 500, 200]
        // gives the longs 0, 500 and 200, and a non-numeric entry becomes 0 through optLong.
        val array = getJSONArray("gcm.n.vibrate_timings") ?: return null
        try {
            if (array.length() <= 1) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val length = array.length()
            val timings = LongArray(length)
            for (i in 0 until length) {
                timings[i] = array.optLong(i)
            }
            return timings
        } catch (e: JSONException) {
            array.toString()
            return null
        } catch (e: NumberFormatException) {
            array.toString()
            return null
        }
    }

    fun getAnalyticsData(): Bundle {
        val data = target as Bundle
        // Works on a copy, so the stored bundle keeps every key. Only keys starting with
        // "google.c.a." and the key "from" survive; a bundle with "from", "google.c.a.e" and
        // "gcm.n.title" comes back without the title.
        val bundle = Bundle(data)
        for (key in data.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                bundle.remove(key)
            }
        }
        return bundle
    }

    fun put(element: TaggedValue, key: String): TaggedValue? {
        // Replaces any value already stored under the key and returns the previous one, or null. A
        // replaced key keeps its original position in the insertion order.
        return (target as LinkedHashMap<String, TaggedValue>).put(key, element)
    }

    fun readCachedSettings(): JSONObject? {
        // A missing file, an unreadable file and invalid JSON all give null; only the exception
        // cases are logged as errors. The finally block runs even when the stream was never
        // opened, so closeOrLog can receive null.
        Log.isLoggable("FirebaseCrashlytics", 3)
        var stream: FileInputStream? = null
        var settings: JSONObject? = null
        try {
            val file = target as File
            if (!file.exists()) {
                Log.isLoggable("FirebaseCrashlytics", 2)
            } else {
                stream = FileInputStream(file)
                settings = JSONObject(FileUtils.streamToString(stream))
            }
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            FileUtils.closeOrLog(stream, "Error while closing settings cache file.")
        }
        return settings
    }

    @Synchronized
    fun release(item: PoolItem) {
        // References are cleared before the item goes back to the pool, so pooled items do not
        // keep earlier data or callbacks reachable. The lock guards the shared deque.
        item.data = null
        item.callback = null
        (target as ArrayDeque<PoolItem>).offer(item)
    }

    fun build(): ValueSnapshot {
        // Wraps the map that put filled, in the order keys were first added.
        return ValueSnapshot(target as LinkedHashMap<String, TaggedValue>)
    }

    @Synchronized
    fun getEncoder(dataClass: Class<*>): DataEncoder? {
        // Entries are scanned in list order, and the first whose dataClass is the same as or a
        // supertype of the requested class wins, so when several match, the earlier registration
        // decides. Null means no entry matches.
        val size = (target as ArrayList<*>).size
        for (i in 0 until size) {
            val entry = (target as ArrayList<*>)[i] as ModuleEntry
            if (entry.dataClass.isAssignableFrom(dataClass)) {
                return entry.instance
            }
        }
        return null
    }

    fun getBoolean(key: String): Boolean {
        val value = getString(key)
        // True for "1" or any casing of "true"; a missing key gives false, because
        // parseBoolean(null) is false.
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    companion object {
        /**
         * Volatile so a thread that sees a non-null value outside the lock also sees the fully
         * built handler.
         */
        @Volatile
        @JvmField
        var shared: MultiTargetHandler? = null

        @JvmStatic
        fun getInstance(): MultiTargetHandler {
            // Double-checked locking: the second null check inside the lock stops two threads
            // racing past the first check from creating two instances.
            if (shared == null) {
                synchronized(MultiTargetHandler::class.java) {
                    if (shared == null) {
                        val handler = MultiTargetHandler(0, false)
                        handler.target = HashMap<String?, AdmobFillRateInstance?>()
                        shared = handler
                    }
                }
            }
            return shared!!
        }

        @JvmStatic
        fun isNotification(bundle: Bundle): Boolean {
            // True when "gcm.n.e" or its "gcm.notification.e" form equals "1"; any other value, or
            // absence, gives false.
            return "1" == bundle.getString("gcm.n.e") ||
                "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun toEventJson(bundle: Bundle, name: String): String {
            // Each bundle value is put into the parameters object as it stands. JSONObject.put
            // throws JSONException for values it cannot hold, such as a NaN double, and onEvent
            // catches that.
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }

        @JvmStatic
        fun normalizeKey(key: String) {
            if (key.startsWith("gcm.n.")) {
                key.substring(6)
            }
        }
    }
}
