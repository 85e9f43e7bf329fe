/*
 * Bundles many small jobs into one Runnable: taskId picks the job, and receiver and argument are
 * cast inside run() to the types that job expects. Jobs load several ad formats, complete a
 * future, set up the current thread, move between record and result screens, fill lazy collections
 * and one-time provider slots, schedule and send indexing data, log events, track ad revenue
 * levels, requeue events and adjust views. The dispatcher keeps no state beyond its three fields;
 * shared state lives in the receivers and in the singletons each job touches.
 */
package app.dispatch3

import adconfig.AdConfigData
import app.ads.admob.AppOpenAdapter
import app.ads.admob.AppOpenLoadCallback
import app.ads.admob.InterstitialAdapter2
import app.ads.admob.InterstitialLoadCallback
import app.ads.admob.NativeAdapter2
import app.ads.admob.NativeListener2
import app.ads.admob.RewardAdReporter
import app.ads.admob.RewardedLoadCallback
import ad.callback.AdHelper
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import appcontext.ContextProvider
import ads.callback.AdCallbackHub
import app.codec.Closeables
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.DialogTorviMexEvaluateBinding
import com.bp.healthtracker.databinding.FragmentRealtimeInfoBinding
import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import com.bp.healthtracker.db.entity.HeartRateEntity
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateRecordDetailsActivity
import com.bp.healthtracker.ui.activity.result.MeasureResultActivity
import com.bp.healthtracker.ui.adapter.BaseDataAdapter
import com.bp.healthtracker.ui.dialog.torvimex.TorviMexEvaluateDialog
import com.bp.healthtracker.ui.fragment.home.HomeFragment
import com.bp.healthtracker.ui.fragment.home.RealTimeInfoFragment
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.b0_2
import com.facebook.internal.x0_2
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.jalvator.ads.ad.model.AdHeadParam
import com.jalvator.ads.ad.model.AdPaid
import com.jalvator.ads.admanager.log.AdLog
import com.jalvator.ads.admanager.log.ThrowableLogHelper
import com.jalvator.ads.optActualAd.ad.ActualAdAppOpen
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum
import com.vungle.ads.internal.persistence.FilePreferences
import components.LazyList
import components.ProviderSlot
import app.core.AdConfigManager
import events.AdEventQueue
import app.util2.CommonUtils
import executors.ResolvableFuture
import executors.ThreadConfig
import crashguard.CrashGuard
import inject.Provider
import java.math.BigDecimal
import java.util.Timer
import java.util.concurrent.Callable
import kotlin.jvm.internal.Ref.LongRef as c0_2
import app.sleep.PaidEventHandler
import app.log.AdPreferenceCodec
import app.remoteconfig.RemoteConfigHelper
import reward.RewardCallback
import sensor.AppIndexer
import sensor.SensorLogger
import app.home.callbacks.HomeTab
import tasks.IndexingTimerTask
import analytics2.TimeUtils
import tracking.FieldTracker

/**
 * Each instance holds one job. taskId chooses the branch in run(), and receiver and argument are
 * only cast there. Pairing a taskId with objects of other types therefore fails with
 * ClassCastException when run() executes, not when the instance is created.
 */
class TaskDispatcher(
    @JvmField val taskId: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Runnable {

    // Adds the provider while the list is still lazy, otherwise adds its value.
    private fun addToLazyList() {
        val lazyList = receiver as LazyList
        val provider = argument as Provider
        // The null check and the add happen as one step with respect to any other code that locks
        // the same list. So a provider can't slip into providers after the values list has been
        // created.
        synchronized(lazyList) {
            if (lazyList.values == null) {
                lazyList.providers.add(provider)
            } else {
                lazyList.values!!.add(provider.get())
            }
        }
    }

    /**
     * Ids 0 to 23 each have their own branch. Any other value, negative or larger, falls through
     * to the rewarded-ad load in the else branch.
     */
    override fun run() {
        when (taskId) {
            23 -> {
                // Builds a fresh loader for each run. Its native-ad result goes to a
                // PaidEventHandler created with job 27, and its lifecycle events go to
                // NativeListener2, both keyed by the same adId.
                val nativeAdapter = receiver as NativeAdapter2
                val context = ContextProvider.getInstance().getContext()
                val adId = argument as String
                var build4: AdLoader = AdLoader.Builder(
                    context,
                    adId
                )
                    .forNativeAd(
                        PaidEventHandler(
                            27,
                            nativeAdapter,
                            adId
                        )
                    )
                    .withAdListener(
                        NativeListener2(
                            nativeAdapter,
                            adId
                        )
                    )
                    .build()
                AdLog.d(
                    "third",
                    "[A4G] [\u539f\u751f] \u5f00\u59cb\u52a0\u8f7d\uff0cadId\uff1a" + adId
                )
                // Results arrive later through the callbacks attached above, not as a return value
                // of this call.
                build4.loadAd(AdManagerAdRequest.Builder().build())
            }

            22 -> {
                val adId = argument as String
                val interstitialAdapter = receiver as InterstitialAdapter2
                try {
                    AdLog.d(
                        "third",
                        "[A4G] [\u63d2\u9875] \u5f00\u59cb\u52a0\u8f7d\uff0cadId\uff1a" + adId
                    )
                    // Results come back through InterstitialLoadCallback; only exceptions thrown
                    // synchronously by load itself reach the catch below.
                    AdManagerInterstitialAd.load(
                        ContextProvider.getInstance().getContext(),
                        adId,
                        AdManagerAdRequest.Builder().build(),
                        InterstitialLoadCallback(
                            interstitialAdapter,
                            adId
                        )
                    )
                } catch (e: java.lang.Exception) {
                    AdLog.d(
                        "third",
                        "[A4G] [\u63d2\u9875] \u52a0\u8f7d\u5931\u8d25\uff0cadId\uff1a" + adId +
                            " code\uff1a-2006 message\uff1a" + ThrowableLogHelper.exception(
                            e
                        )
                    )
                    // Reports the failure to the adapter with the same -2006 code that was logged,
                    // and 0 as the second argument, so the adapter sees a load failure even though
                    // its callback never ran.
                    interstitialAdapter.onLoadFailed(
                        -2006,
                        0,
                        "load interstitial exception, platformId = 4error : " + ThrowableLogHelper.exception(
                            e
                        )
                    )
                }
            }

            21 -> {
                val appOpenAdapter = receiver as AppOpenAdapter
                val adId = argument as String
                AdLog.d(
                    "third",
                    "[A4G] [\u5f00\u5c4f] \u5f00\u59cb\u52a0\u8f7d\uff0cadId\uff1a" + adId
                )
                // Unlike the native, interstitial and rewarded branches, this one sends a plain
                // AdRequest rather than an AdManagerAdRequest.
                val build12: AdRequest = AdRequest.Builder().build()
                AppOpenAd.load(
                    ContextProvider.getInstance().getContext(),
                    adId,
                    build12,
                    AppOpenLoadCallback(appOpenAdapter, adId)
                )
            }

            20 -> {
                val callable = receiver as Callable<*>
                @Suppress("UNCHECKED_CAST")
                val resolvableFuture = (argument as AdCallbackHub).target as ResolvableFuture<Any?>
                try {
                    // The callable runs on whichever thread calls run(), and its result, null
                    // included, completes the future held as the hub's target.
                    resolvableFuture.set(callable.call())
                } catch (th: Exception) {
                    // Only Exception subclasses are routed into the future; an Error thrown by the
                    // callable propagates out of run() and leaves the future incomplete.
                    resolvableFuture.setException(th)
                }
            }

            19 -> {
                val threadConfig = receiver as ThreadConfig
                // Priority and the optional StrictMode policy apply to the current thread and stay
                // in place after the wrapped runnable returns, since nothing here restores them.
                Process.setThreadPriority(
                    threadConfig.priority
                )
                // A null policy leaves the thread's existing StrictMode policy unchanged.
                val policy: StrictMode.ThreadPolicy? = threadConfig.policy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (argument as Runnable).run()
            }

            18 -> {
                // With a null entity nothing happens and the details activity stays open; task 6
                // differs, finishing its activity in either case.
                val heartRateEntity = receiver as HeartRateEntity?
                if (heartRateEntity != null) {
                    val activity = argument as HeartRateRecordDetailsActivity
                    // The result screen is started from the details activity before that activity
                    // finishes itself.
                    MeasureResultActivity.start(activity, heartRateEntity)
                    activity.finish()
                }
            }

            17 -> addToLazyList()

            16 -> {
                // Lets a slot receive its provider once: the first call installs it and hands it
                // to the handler that was waiting.
                val providerSlot = receiver as ProviderSlot
                val provider = argument as Provider
                // Any delegate other than EMPTY_PROVIDER means a provider is already installed, so
                // a second call throws before changing the slot.
                if (providerSlot.delegate !== ProviderSlot.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Taking the pending handler and installing the delegate inside one synchronized
                // block means code locking the slot sees both changes together; the handler is
                // then called after the lock is released.
                val handler = synchronized(providerSlot) {
                    val pending = providerSlot.handler
                    providerSlot.handler = null
                    providerSlot.delegate = provider
                    pending
                }
                handler!!.onProvided(provider)
            }

            15 -> {
                val appIndexer = receiver as AppIndexer?
                val indexingTask = argument as IndexingTimerTask?
                if (!CrashGuard.isDisabled(AppIndexer::class.java)) {
                    // Any Throwable here, including a NullPointerException from a null indexer or
                    // task, goes to CrashGuard rather than out of run().
                    try {
                        val indexer = appIndexer!!
                        val task = indexingTask!!
                        try {
                            // Cancels any running timer first, so one indexer drives at most one
                            // schedule from this job.
                            val previousTimer = indexer.indexingTimer
                            previousTimer?.cancel()
                            // Clearing previousDigest makes the next tree compare as new in task
                            // 14, so it is sent even if it matches what was sent before.
                            indexer.previousDigest = null
                            val timer = Timer()
                            // Runs the task at once and then every 1000 ms on the new Timer's own
                            // background thread.
                            timer.scheduleAtFixedRate(task, 0L, 1000L)
                            indexer.indexingTimer = timer
                        } catch (e: Exception) {
                            // Scheduling failures are only logged here and don't reach CrashGuard;
                            // the outer catch only sees failures outside this block.
                            Log.e(AppIndexer.TAG, "Error scheduling indexing job", e)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(
                            AppIndexer::class.java,
                            e
                        )
                    }
                }
            }

            14 -> {
                val tree = receiver as String?
                val appIndexer = argument as AppIndexer?
                if (!CrashGuard.isDisabled(AppIndexer::class.java)) {
                    try {
                        val key = tree!!
                        val indexer = appIndexer!!
                        // The tree is UTF-8 encoded and passed with "MD5" to x0_2.w, and the value
                        // returned is what gets compared with previousDigest.
                        val bytes = key.toByteArray(Charsets.UTF_8)
                        val digest: String? = x0_2.w("MD5", bytes)
                        val currentAccessToken = com.facebook.d_2.E.getCurrentAccessToken()
                        // Only sends the tree when it differs from the last one sent.
                        if (digest == null || digest != indexer.previousDigest) {
                            // The request carries the tree, the current access token, the value
                            // from b0_2.b() and the tag app_indexing, and the digest is passed
                            // alongside it.
                            indexer.sendIndexingRequest(
                                AppIndexer.buildAppIndexingRequest(
                                    key,
                                    currentAccessToken,
                                    b0_2.b(),
                                    "app_indexing"
                                ),
                                digest
                            )
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(
                            AppIndexer::class.java,
                            e
                        )
                    }
                }
            }

            13 -> {
                val eventName = receiver as String?
                val parameters = argument as Bundle?
                if (!CrashGuard.isDisabled(SensorLogger::class.java)) {
                    // A null name or bundle throws inside this try and is handed to CrashGuard
                    // instead of escaping; while CrashGuard has SensorLogger disabled, nothing is
                    // logged.
                    try {
                        val context = b0_2.a()
                        com.facebook.appevents.l.b.newLogger(context).a.e(parameters!!, eventName!!)
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(
                            SensorLogger::class.java,
                            e
                        )
                    }
                }
            }

            // Runs only on the fragment's first load, rebuilding the visible tab order to find
            // where Science sits in it.
            12 -> if ((receiver as RealTimeInfoFragment).isFirstLoad) {
                val viewPager = (argument as FragmentRealtimeInfoBinding).navHostContainer
                // Starts from all four tabs in a fixed order and drops those the remote config
                // turns off, so the index matches the filtered order.
                val tabList = arrayListOf(HomeTab.Hot, HomeTab.Health, HomeTab.Science, HomeTab.Recipe)
                if (!RemoteConfigHelper.isRecipeEnabled()) {
                    tabList.remove(HomeTab.Recipe)
                }
                if (!RemoteConfigHelper.isHotAndHealthEnabled()) {
                    tabList.remove(HomeTab.Hot)
                    tabList.remove(HomeTab.Health)
                }
                // Example: with everything enabled the list is Hot, Health, Science, Recipe,
                // giving index 2; with Hot and Health off the list is Science, Recipe, giving
                // index 0.
                viewPager.setCurrentItem(tabList.toTypedArray().indexOf(HomeTab.Science))
            }

            @Suppress("UNCHECKED_CAST")
            11 -> (receiver as HomeFragment).scienceAdapter.setList(
                (argument as ArrayList<Nothing>)
            )

            10 -> {
                val context: Context = receiver as Context
                val adPaid = argument as AdPaid
                try {
                    // CommonUtils is initialized with the context before any revenue preference is
                    // read.
                    CommonUtils.initialize(context)
                    var userRevenue: BigDecimal = adPaid.getBigDecimalPaid_value()
                    try {
                        // Adds this ad's paid value to the stored running total. If reading or
                        // saving throws, the total stays as it was and the level check below still
                        // runs on the stored value.
                        var userRevenue2 = AdPreferenceCodec.getUserRevenue(context)
                        AdPreferenceCodec.saveString(
                            context,
                            AdPreferenceCodec.getRevenueKey(),
                            userRevenue2.add(userRevenue).toString()
                        )
                    } catch (unused: java.lang.Exception) {
                    }
                    // Without config, or with a null or empty thresholds list, only the running
                    // total is updated.
                    val adConfigData: AdConfigData? = AdConfigManager.getInstance().config
                    if (adConfigData != null) {
                        val thresholds: List<Double>? = adConfigData.revenueThresholds
                        if (!(thresholds == null || thresholds.isEmpty())) {
                            val value: Double =
                                AdPreferenceCodec.getUserRevenue(context).toDouble()
                            val size: Int = thresholds.size
                            // Level is counted from the first threshold the total revenue reaches.
                            var i = 0
                            while (true) {
                                if (i >= size) {
                                    i = -1
                                    break
                                } else if (value >= thresholds.get(i)) {
                                    // Example: thresholds 10.0, 5.0, 1.0 with a total of 6.0 fail
                                    // at index 0 and match at index 1, giving level 3 - 1 = 2. A
                                    // total below every threshold gives -1, and no level is saved.
                                    i = size - i
                                    break
                                } else {
                                    i++
                                }
                            }
                            if (i >= 0) {
                                val adHeadParam: AdHeadParam? =
                                    AdCallbackHub.getAltInstance().target as AdHeadParam?
                                val sb = StringBuilder()
                                sb.append(adHeadParam?.ad_app_id)
                                sb.append("_topx_level")
                                // The key is the ad_app_id from the hub's alternate instance
                                // followed by _topx_level; a missing stored value counts as 0.
                                var intPref: Int =
                                    AdPreferenceCodec.getIntPref(context, sb.toString()) ?: 0
                                // The stored level is only ever raised: a computed level at or
                                // below it leaves the preference untouched.
                                if (intPref < i) {
                                    while (intPref + 1 <= i) {
                                        intPref++
                                    }
                                    val adHeadParam2: AdHeadParam? =
                                        AdCallbackHub.getAltInstance().target as AdHeadParam?
                                    val saveKey = StringBuilder()
                                    saveKey.append(adHeadParam2?.ad_app_id)
                                    saveKey.append("_topx_level")
                                    // Saves the computed level i under the same key format that
                                    // was read above.
                                    AdPreferenceCodec.saveInt(
                                        context,
                                        i,
                                        saveKey.toString()
                                    )
                                }
                            }
                        }
                    }
                } catch (unused2: Throwable) {
                }
            }

            9 -> {
                val list = argument as List<*>
                // Codes in skipCodes leave the queue untouched. Codes in retryCodes requeue the
                // list, and any other code leaves the list out of the queue.
                val skipCodes = AdEventQueue.skipCodes
                val code = receiver as Int?
                if (code !in skipCodes) {
                    // Puts the processed events back in front, at most 5 times in a row.
                    if (code in AdEventQueue.retryCodes) {
                        // Example: with retryCount already 5, the whole pending queue is cleared,
                        // including events not in this list, and the count restarts at 0. Below 5,
                        // the list is prepended and the count rises by one.
                        if (AdEventQueue.retryCount >= 5) {
                            AdEventQueue.getPendingEvents().clear()
                            AdEventQueue.retryCount = 0
                        } else {
                            @Suppress("UNCHECKED_CAST")
                            val pendingEvents = AdEventQueue.getPendingEvents()
                            // Inserting at index 0 keeps these events ahead of anything queued
                            // since, in their original order.
                            pendingEvents.addAll(0, list)
                            AdEventQueue.retryCount++
                        }
                    }
                }
            }

            8 -> {
                val view: View? = receiver as View?
                val fieldTracker: FieldTracker? = argument as FieldTracker?
                if (!CrashGuard.isDisabled(
                        FieldTracker::class.java
                    )
                ) {
                    try {
                        // Views other than EditText are ignored; an EditText with a null tracker
                        // throws, and the exception goes to CrashGuard.
                        if (view is EditText) {
                            fieldTracker!!.processEditText(view)
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(
                            FieldTracker::class.java,
                            e
                        )
                    }
                }
            }

            7 -> (receiver as com.ironsource.mediationsdk.testSuite.e.b_2).c_3.loadUrl(
                "javascript:" + (argument as String)
            )

            6 -> {
                val bloodGlucoseEntity = receiver as BloodGlucoseEntity?
                val activity = argument as BloodGlucoseRecordDetailsActivity
                // A null entity still finishes the details activity, just without opening the
                // result screen.
                if (bloodGlucoseEntity != null) {
                    MeasureResultActivity.start(activity, bloodGlucoseEntity)
                }
                activity.finish()
            }

            5 -> {
                val suiteContainer = receiver as com.ironsource.mediationsdk.testSuite.a_2
                // Nests d inside c first, then attaches c to the TestSuiteActivity container, so c
                // joins the hierarchy already holding d.
                suiteContainer.c?.addView(suiteContainer.d)
                (argument as TestSuiteActivity).container.addView(suiteContainer.c)
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val values = argument as HashMap<String, Any>
                FilePreferences.a(receiver as FilePreferences, values)
            }

            3 -> {
                val torviMexEvaluateDialog = receiver as TorviMexEvaluateDialog
                val dialog = torviMexEvaluateDialog.dialog
                // Stops when the dialog exists but isn't showing, or when the fragment isn't
                // added; a null dialog on an added fragment still continues.
                if (dialog != null && !dialog.isShowing
                    || !torviMexEvaluateDialog.isAdded
                ) {
                    return
                }
                val context: Context = (argument as DialogTorviMexEvaluateBinding).root.context
                val editText: View = argument.etInput
                // etInput is made focusable, including in touch mode, before requestFocus, so the
                // keyboard request that follows has a focused view to attach to.
                editText.isFocusable = true
                editText.isFocusableInTouchMode = true
                editText.requestFocus()
                (context.getSystemService("input_method") as InputMethodManager)
                    .showSoftInput(editText, 0)
            }

            // While an ad is showing, the job does nothing; otherwise TimeUtils.update runs before
            // the callback fires, and a null callback throws.
            2 -> if (!(receiver as AdHelper).isShowingAd) {
                TimeUtils.update()
                (argument as RewardCallback?)!!.onTriggered()
            }

            1 -> {
                var bitmap: Bitmap? = null
                val baseViewHolder = receiver as BaseViewHolder
                val baseDataAdapter = argument as BaseDataAdapter<*, *>?
                try {
                    // Snapshots the ad_icon_media view into an ARGB_8888 bitmap of its current
                    // size; a view with width or height 0 yields a null bitmap instead.
                    val findViewById = baseViewHolder.getView<View>(R.id.ad_icon_media)
                    try {
                        bitmap = if (findViewById.width == 0 || findViewById.height == 0) {
                            null
                        } else {
                            Bitmap.createBitmap(
                                findViewById.width,
                                findViewById.height,
                                Bitmap.Config.ARGB_8888
                            ).also { created ->
                                findViewById.draw(Canvas(created))
                            }
                        }
                    } catch (e: Exception) {
                    }
                    // Drawing errors are swallowed above, so the blur still runs with whatever
                    // bitmap was made. Any later exception, including a null adapter, leaves iv_bg
                    // unchanged.
                    baseViewHolder.getView<ImageView>(R.id.iv_bg).setImageBitmap(
                        Closeables.blurBitmap(
                            baseDataAdapter!!.context,
                            bitmap
                        )
                    )
                } catch (unused4: Exception) {
                }
            }

            0 -> {
                val actualAdAppOpen = receiver as ActualAdAppOpen
                // The argument is cast to a nullable Activity and passed straight to show.
                val oPTAppOpenAd = actualAdAppOpen.appOpenAd
                if (oPTAppOpenAd != null) {
                    // When show returns true, no error is reported.
                    if (oPTAppOpenAd.show(
                            argument as Activity?
                        )
                    ) {
                        return
                    }
                }
                // A null appOpenAd is reported as ERROR_SHOW_ERROR_IS_NULL. A non-null one whose show call
                // returned false is reported as ERROR_SHOW_ERROR_CALL_SHOW_ERROR.
                if (actualAdAppOpen.appOpenAd == null) {
                    val oPTErrorEnum: OptAdErrorEnum = OptAdErrorEnum.ERROR_SHOW_ERROR_IS_NULL
                    actualAdAppOpen.onShowError(
                        oPTErrorEnum.code,
                        0,
                        oPTErrorEnum.msg
                    )
                    return
                }
                // Both error paths take code and message from the enum and pass 0 as the middle
                // argument.
                val oPTErrorEnum2: OptAdErrorEnum =
                    OptAdErrorEnum.ERROR_SHOW_ERROR_CALL_SHOW_ERROR
                actualAdAppOpen.onShowError(
                    oPTErrorEnum2.code,
                    0,
                    oPTErrorEnum2.msg
                )
            }

            else -> {
                val rewardAdReporter = receiver as RewardAdReporter
                val adId = argument as String
                AdLog.d(
                    "third",
                    "[A4G] [\u6fc0\u52b1] \u5f00\u59cb\u52a0\u8f7d\uff0cadId\uff1a" + adId
                )
                // Results reach the reporter through RewardedLoadCallback. Unlike task 22, an
                // exception thrown by load itself isn't caught here and leaves run().
                val build: AdManagerAdRequest = AdManagerAdRequest.Builder().build()
                RewardedAd.load(
                    ContextProvider.getInstance().getContext(),
                    adId,
                    build,
                    RewardedLoadCallback(rewardAdReporter, adId)
                )
            }
        }
    }

    /**
     * Creates task 2 for [helper] and [callback]; [marker] is not used.
     */
    constructor(helper: AdHelper?, callback: RewardCallback?, marker: c0_2?) : this(2, helper, callback)
}
