/*
 * Bundles many unrelated deferred actions into one Runnable: the constructor stores a target, two
 * arguments and an integer kind, and run() picks a branch by kind, casts the three stored values
 * to the types that branch expects and performs the call. Kinds 0 through 28 each have their own
 * branch, and any other value falls to the final branch, which reports a failure to an HTTP
 * callback. The values are held as Any?, so a kind paired with values of the wrong types fails
 * with a ClassCastException only when run() executes, not at construction. Several branches (1,
 * 11, 13, 20) complete a future or completion source so a waiting caller is released even when the
 * work throws.
 */
package app.dispatch

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.webkit.WebView

import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.NestedScrollView
import androidx.work.WorkRequest
import androidx.work.impl.WorkManagerImpl
import androidx.work.WorkManager
import androidx.work.impl.utils.futures.SettableFuture

import app.codec.TabRedDotEvent
import app.codec.BooleanBox

import com.appsflyer.AFLogger
import com.appsflyer.AppsFlyerLib
import com.appsflyer.internal.AFb1rSDK
import com.appsflyer.internal.AFd1bSDK
import com.appsflyer.internal.AFi1cSDK
import com.appsflyer.internal.AFi1lSDK
import com.bp.healthtracker.databinding.ActivityMeasureResultBinding
import com.bp.healthtracker.model.CheckVersionInfo
import com.bp.healthtracker.model.ScienceBean
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.activity.result.MeasureResultActivity
import com.bp.healthtracker.ui.adapter.ScienceAdapter
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.facebook.login.c0_2
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.mbridge.msdk.out.MBSplashHandler
import com.jalvator.ads.adapter.mintegral.MintegralAdPlatform
import com.vungle.ads.AnalyticsClient
import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.AssetDownloader
import com.vungle.ads.internal.downloader.DownloadRequest
import com.vungle.ads.internal.load.BaseAdLoader
import com.vungle.ads.internal.load.`BaseAdLoader$assetDownloadListener$1`
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import com.vungle.ads.internal.model.Placement
import com.vungle.ads.internal.network.Response
import com.vungle.ads.internal.protos.Sdk
import com.vungle.ads.internal.ui.VungleWebClient
import com.vungle.ads.internal.util.LogEntry

import app.ads.TaskContinuation
import app.result.listeners.ScrollPreDrawTask

import java.io.IOException
import java.lang.reflect.Proxy
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService

import kotlin.jvm.internal.Ref

import app.http.ApiResponse
import app.http.CallCallback
import app.http.CallbackCall

import app.dispatch2.RemoteCallback

import app.billing.BillingClientVersion
import app.billing.BillingCompletion
import app.billing.FunctionUtils
import app.billing.ParamsBillingClient
import app.billing.ProductType
import app.billing.PurchaseListener
import app.billing.PurchaseTracker
import app.billing.QueryParamsHandler
import app.billing.QueryResponseHandler
import app.billing.ReflectiveBillingClient

import ad.mintegral.MintegralSplashLoadListener
import ad.mintegral.MintegralSplashShowListener
import ad.mintegral.MintegralSplashAd

import configstore.ConfigContainer
import crashguard.CrashGuard
import callback.PlatformInitListener
import app.network.CallbackWrapper
import app.update.UpdateManager
import news.AppUpdateChecker

/**
 * Runnable that performs one of several deferred actions, chosen by [kind],
 * on [target] with the arguments [arg1] and [arg2].
 */
class TaskRunnable(
    val target: Any?,
    val arg1: Any?,
    val kind: Int,
    val arg2: Any?
) : Runnable {

    /**
     * Builds a kind-0 runnable from the version holder, the activity and the version info, so
     * run() takes the update-check branch with the holder as target, the activity as arg1 and the
     * info as arg2.
     */
    constructor(
        target: Ref.ObjectRef<*>,
        updateChecker: UpdateManager,
        activity: MainActivity,
        info: CheckVersionInfo
    ) : this(target, activity, 0, info)

    /**
     * Dispatches on kind; each branch reads target, arg1 and arg2 as its own types, so whoever
     * creates the runnable must pair the kind with values of exactly those types.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val versionRef = target as Ref.ObjectRef<*>
                // current is null when the holder has no version info yet; the forced test then
                // short-circuits to false and the optional test's safe calls also yield false, so
                // no events are posted. For example, isForce false, isNotForce true and version
                // code 12 not ignored posts both events.
                val current = versionRef.element as CheckVersionInfo?
                val forced = current != null && current.hasNewVersion() &&
                    (versionRef.element as CheckVersionInfo?)?.isForce == true
                // A forced update, or an optional one whose version the user has not skipped
                if (forced || ((versionRef.element as CheckVersionInfo?)?.isNotForce == true &&
                        !AppUpdateChecker.isVersionIgnored((versionRef.element as CheckVersionInfo?)?.versionCode.toString()))
                ) {
                    val tab = TrackerType.Measure
                    // Posts BooleanBox(true) on the application-wide event bus, keyed by the class
                    // name, so subscribers registered under that name receive it.
                    val noticeEvent = BooleanBox(true)
                    ApplicationScopeViewModelProvider.getEventBusCore()
                        .postEvent(noticeEvent, BooleanBox::class.java.name)
                    // A TabRedDotEvent(true) follows under its own class-name key; both events go
                    // out only when the condition above holds, while the update flow below runs in
                    // every case.
                    val badgeEvent = TabRedDotEvent(true)
                    ApplicationScopeViewModelProvider.getEventBusCore()
                        .postEvent(badgeEvent, TabRedDotEvent::class.java.name)
                }
                // The holder's element must be non-null here: the !! throws a NullPointerException
                // otherwise, even though the check above tolerated null.
                val info = versionRef.element!! as CheckVersionInfo
                // The callback gets the holder plus the info passed at construction (arg2), which
                // need not be the same object as the holder's current element.
                val callback = ActionLambda(0, versionRef, arg2 as CheckVersionInfo)
                val activity = arg1 as MainActivity
                // The update flow is stored on the activity before it starts.
                UpdateManager(activity, info, "Home", callback).also { activity.updateChecker = it }.checkUpdate()
            }
            1 -> {
                // A future that is already cancelled is left untouched and the work update is
                // never started.
                val future = target as SettableFuture<WorkManager.UpdateResult>
                if (!future.isCancelled) {
                    try {
                        // setFuture makes this future follow the one returned by updateWork; a
                        // throw while starting the update is recorded as the future's exception
                        // rather than escaping run().
                        future.setFuture((arg1 as WorkManagerImpl).updateWork(arg2 as WorkRequest))
                    } catch (e: Throwable) {
                        future.setException(e)
                    }
                }
            }
            2 -> com.anythink.core.common.r.a.a_2.b(
                target as com.anythink.core.common.r.a.a_2,
                arg1 as SharedPreferences.OnSharedPreferenceChangeListener,
                arg2 as String
            )
            3 -> {
                // The cast only checks the target's type; deep-link handling goes through the
                // AppsFlyerLib singleton, with the intent from arg2 and the context from arg1.
                target as AFb1rSDK
                AppsFlyerLib.getInstance().performOnDeepLinking(arg2 as Intent, arg1 as Context)
            }
            4 -> {
                target as AFd1bSDK
                // As in kind 3, the target is only type-checked; note the message comes from arg2
                // and the throwable from arg1.
                AFLogger.afErrorLog(arg2 as String, arg1 as Throwable)
            }
            5 -> AFi1cSDK.a(
                target as AFi1cSDK,
                arg1 as AFi1lSDK,
                arg2 as Runnable
            )
            6 -> {
                val v = target as com.facebook.login.b_2
                val w = arg1 as com.facebook.login.LoginClient.Request
                val x = arg2 as Bundle
                // i runs first and then n with the bundle; if either throws FacebookException, n
                // is called once more with a null bundle and the exception, so the request still
                // receives an n call carrying the failure.
                try {
                    v.i(w, x)
                    v.n(w, x, null)
                } catch (e: com.facebook.FacebookException) {
                    v.n(w, null, e)
                }
            }
            7 -> {
                val v = target as c0_2
                val w = arg1 as com.facebook.login.LoginClient.Request
                val x = arg2 as Bundle
                // Same shape as kind 6, but success ends in o; the d0_2 catch is listed first, so
                // such an exception passes its request error fields to n before the general
                // FacebookException clause, which passes only the message.
                try {
                    v.i(w, x)
                    v.o(w, x)
                } catch (e: com.facebook.d0_2) {
                    val requestError = e.n
                    v.n(w, requestError.w, requestError.a(), requestError.u.toString())
                } catch (e: com.facebook.FacebookException) {
                    v.n(w, null, e.message, null)
                }
            }
            // Hands the new input format and the decoder reuse evaluation straight to the audio
            // event dispatcher.
            8 -> (target as AudioRendererEventListener.EventDispatcher).inputFormatChanged(
                arg1 as Format,
                arg2 as DecoderReuseEvaluation
            )
            9 -> {
                val d = target as DrmSessionEventListener.EventDispatcher
                (arg1 as DrmSessionEventListener).onDrmSessionManagerError(d.windowIndex, d.mediaPeriodId, arg2 as Exception)
            }
            10 -> {
                val d = target as MediaSourceEventListener.EventDispatcher
                (arg1 as MediaSourceEventListener).onDownstreamFormatChanged(d.windowIndex, d.mediaPeriodId, arg2 as MediaLoadData)
            }
            // Only arg2 is passed on without a cast (exoplayer's postOrRunWithCompletion task).
            11 -> {
                val future = target as RemoteCallback
                // A cancelled future skips the runnable entirely; otherwise the runnable runs
                // first and only after it returns is the future set to arg2, so a throw sets the
                // exception instead of the value.
                if (!future.isCancelled) {
                    try {
                        (arg1 as Runnable).run()
                        future.set(arg2)
                    } catch (e: Throwable) {
                        future.setException(e)
                    }
                }
            }
            // Video counterpart of kind 8, with the same argument order.
            12 -> (target as VideoRendererEventListener.EventDispatcher).inputFormatChanged(
                arg1 as Format,
                arg2 as DecoderReuseEvaluation
            )
            13 -> {
                val intent = arg1 as Intent
                val completion = arg2 as TaskCompletionSource<Void?>
                val messagingHandler = target as com.google.firebase.messaging.h
                try {
                    messagingHandler.handleIntent(intent)
                } finally {
                    completion.setResult(null)
                }
            }
            // Kinds 14 to 19 forward their three values unchanged to static helpers, and each
            // expects a different order, for example kind 15 passes the request first and the
            // downloader second.
            14 -> AnalyticsClient.c(
                target as Sdk.SDKError.Reason,
                arg1 as String,
                arg2 as LogEntry
            )
            15 -> AssetDownloader.a(
                target as DownloadRequest,
                arg1 as AssetDownloader,
                arg2 as AssetDownloadListener
            )
            16 -> `BaseAdLoader$assetDownloadListener$1`.b(
                target as BaseAdLoader,
                arg1 as DownloadRequest,
                arg2 as AssetDownloadListener.DownloadError
            )
            17 -> `DefaultAdLoader$fetchAdMetadata$1`.b(
                target as DefaultAdLoader,
                arg1 as Placement,
                arg2 as Response<*>
            )
            18 -> VungleWebClient.d(
                target as VungleWebClient,
                arg1 as WebView,
                arg2 as String
            )
            19 -> VungleWebClient.c(
                target as VungleWebClient,
                arg1 as Handler,
                arg2 as WebView
            )
            20 -> {
                val callable = target as Callable<*>
                val executor = arg1 as ExecutorService
                val completion = arg2 as TaskCompletionSource<Any?>
                // call() runs on the current thread and its result must be a Task;
                // TaskContinuation(2, completion) is chained on the given executor. A throw from
                // call(), including the ClassCastException from a non-Task result, fails the
                // completion directly.
                try {
                    (callable.call() as Task<Any?>).continueWith(executor, TaskContinuation(2, completion))
                } catch (e: Exception) {
                    completion.setException(e)
                }
            }
            21 -> MintegralAdPlatform.runInitPlatform(
                target as MintegralAdPlatform,
                arg1 as Context,
                arg2 as PlatformInitListener
            )
            22 -> {
                val splashAd = target as MintegralSplashAd
                val unitId = arg1 as String
                // A fresh splash handler replaces any previous one on the ad before listeners are
                // attached, so the load and show listeners set here are bound to this unit id.
                splashAd.splashHandler = MBSplashHandler("", unitId)
                splashAd.splashHandler.setLoadTimeOut(30L)
                splashAd.splashHandler.setSplashLoadListener(MintegralSplashLoadListener(splashAd, unitId))
                splashAd.splashHandler.setSplashShowListener(MintegralSplashShowListener(splashAd, unitId))
                val token = arg2 as String?
                if (TextUtils.isEmpty(token)) {
                    splashAd.splashHandler.preLoad()
                } else {
                    splashAd.splashHandler.preLoadByToken(token)
                }
            }
            23 -> {
                val v = target as Ref.ObjectRef<*>
                val version = arg1 as BillingClientVersion
                val context = arg2 as Context
                // Skipped when CrashGuard reports PurchaseTracker disabled; otherwise the holder's
                // element must be a PurchaseListener, run for subscriptions with a completion
                // built from the version and context, and any throw is handed to CrashGuard rather
                // than escaping run().
                if (!CrashGuard.isDisabled(PurchaseTracker::class.java)) {
                    try {
                        (v.element as PurchaseListener).runFor(ProductType.SUBS, BillingCompletion(version, context, 1))
                    } catch (th: Throwable) {
                        CrashGuard.handle(PurchaseTracker::class.java, th)
                    }
                }
            }
            24 -> {
                val u = target as ReflectiveBillingClient
                val v = arg1 as ProductType
                val w = arg2 as Runnable
                if (!CrashGuard.isDisabled(ReflectiveBillingClient::class.java)) {
                    try {
                        // A dynamic proxy implements the listener interface so the query result
                        // reaches QueryResponseHandler, which holds the client, the product type
                        // and the runnable.
                        val newProxyInstance = Proxy.newProxyInstance(
                            u.listenerClass.classLoader,
                            arrayOf<Class<*>>(u.listenerClass),
                            QueryResponseHandler(u, v, w)
                        )
                        val clientClass = u.clientClass
                        val queryMethod = u.queryMethod
                        // client stays null when CrashGuard has disabled this instance or reading
                        // the client throws; invokeMethod is then called with a null client.
                        var client: Any? = null
                        if (!CrashGuard.isDisabled(u)) {
                            try {
                                client = u.client
                            } catch (th: Throwable) {
                                CrashGuard.handle(u, th)
                            }
                        }
                        // Calls queryMethod reflectively on the client, passing the product type
                        // name and the proxy as the listener; any throw from proxy creation onward
                        // is handed to CrashGuard under the class.
                        FunctionUtils.invokeMethod(clientClass, client, queryMethod, v.typeName, newProxyInstance)
                    } catch (th2: Throwable) {
                        CrashGuard.handle(ReflectiveBillingClient::class.java, th2)
                    }
                }
            }
            25 -> {
                val u = target as ParamsBillingClient
                val v = arg1 as ProductType
                val w = arg2 as Runnable
                if (!CrashGuard.isDisabled(ParamsBillingClient::class.java)) {
                    try {
                        // Same flow as kind 24, except the proxy handler receives the type and
                        // runnable packed in an array and the query takes a built params object
                        // instead of a type name.
                        val newProxyInstance2 = Proxy.newProxyInstance(
                            u.listenerClass.classLoader,
                            arrayOf<Class<*>>(u.listenerClass),
                            QueryParamsHandler(u, arrayOf<Any>(v, w))
                        )
                        val clientClass = u.clientClass
                        val queryMethod = u.queryMethod
                        var obj: Any? = null
                        if (!CrashGuard.isDisabled(u)) {
                            try {
                                obj = u.client
                            } catch (th3: Throwable) {
                                CrashGuard.handle(u, th3)
                            }
                        }
                        val builderClass = u.paramsBuilderClass
                        // params stays null when this instance is disabled or any builder step
                        // throws, and the query below is then invoked with null params.
                        var params: Any? = null
                        if (!CrashGuard.isDisabled(u)) {
                            try {
                                // newBuilder() -> set the product type -> build()
                                params = FunctionUtils.invokeMethod(
                                    builderClass,
                                    FunctionUtils.invokeMethod(
                                        builderClass,
                                        FunctionUtils.invokeMethod(u.paramsClass, null, u.newBuilderMethod),
                                        u.setTypeMethod,
                                        v.typeName
                                    ),
                                    u.buildMethod
                                )
                            } catch (th4: Throwable) {
                                CrashGuard.handle(u, th4)
                            }
                        }
                        // Receiver, params and listener proxy are passed in that order; a failure
                        // here goes to CrashGuard under ParamsBillingClient.
                        FunctionUtils.invokeMethod(clientClass, obj, queryMethod, params, newProxyInstance2)
                    } catch (th5: Throwable) {
                        CrashGuard.handle(ParamsBillingClient::class.java, th5)
                    }
                }
            }
            // Passes the key from arg1 and the container from arg2 to the consumer unchanged.
            26 -> (target as BiConsumer<String, ConfigContainer>).accept(
                arg1 as String,
                arg2 as ConfigContainer
            )
            27 -> {
                val activity = target as MeasureResultActivity
                // The list replaces the adapter's contents before the scroll view is touched, so
                // ScrollPreDrawTask, which runs once and then removes itself, sees the view after
                // layout with the new items and before the next draw.
                activity.scienceAdapter.setList(arg1 as ArrayList<ScienceBean>)
                val binding = arg2 as ActivityMeasureResultBinding
                val nestedScrollView: NestedScrollView = binding.viewScroll
                OneShotPreDrawListener.add(nestedScrollView, ScrollPreDrawTask(nestedScrollView, activity, binding, 1))
            }
            28 -> {
                val call = (target as CallbackWrapper).owner as CallbackCall
                // The cancel flag is read when this runs, not when the response arrived, so a call
                // cancelled in between is reported as an IOException "Canceled" failure instead of
                // delivering its response.
                val canceled = call.delegate.isCanceled()
                val callback = arg1 as CallCallback
                if (canceled) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, arg2 as ApiResponse)
                }
            }
            else -> {
                // Any kind outside 0 to 28 lands here: arg2 must be a Throwable, reported as a
                // failure of the wrapped call to the callback in arg1.
                val call = (target as CallbackWrapper).owner as CallbackCall
                (arg1 as CallCallback).onFailure(call, arg2 as Throwable)
            }
        }
    }
}
