/*
 * Bundles many unrelated callbacks into one class whose constructor fixes an integer kind and two
 * untyped slots, target and payload. Each interface method casts those slots to the types its
 * branch needs and forwards to the real handler, and several methods ignore kind altogether. The
 * kinds route ExoPlayer analytics events to AnalyticsListener, handle Play Billing purchase and
 * product-detail results, open screens from list clicks, update Firebase token, remote-config and
 * realtime-stream state when Tasks finish, refresh ads on scroll, and build component values under
 * a trace section. Nothing is checked at construction, so a caller must pair each kind with the
 * exact target and payload types its branch casts to, or the callback throws ClassCastException
 * when it finally runs.
 */
package com.google.android.exoplayer2.analytics

import com.chad.library.adapter.base.listener.OnItemChildClickListener as ItemChildClickHandler
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickHandler
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Trace
import android.view.View
import androidx.collection.ArrayMap
import androidx.core.widget.NestedScrollView
import appinfo.AppInfoSource
import billingcache.ProductDetailsCache
import app.ads.EventBusPoster as EventPoster
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import com.bp.healthtracker.databinding.ActivityMeasureResultBinding
import com.bp.healthtracker.databinding.ActivityRecipeDetailBinding
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.NewsShowSource
import com.bp.healthtracker.model.PressureBean
import com.bp.healthtracker.model.ScienceBean
import com.bp.healthtracker.network.entity.resp.ProductGoods
import com.bp.healthtracker.ui.activity.dream.DreamDetailActivity
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import com.bp.healthtracker.ui.activity.pressure.PressureHistoryActivity
import com.bp.healthtracker.ui.activity.recipe.RecipeBaseDetailActivity
import com.bp.healthtracker.ui.activity.result.MeasureResultActivity
import com.bp.healthtracker.ui.adapter.PressureAdapter
import com.bp.healthtracker.ui.adapter.ScienceAdapter
import com.bp.healthtracker.ui.story.StoryDetailsActivity
import com.bp.healthtracker.ui.story.StoryFragment
import com.bp.healthtracker.ui.widget.MedicationReminderCard
import com.bp.healthtracker.ui.widget.dream.DreamView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.facebook.appevents.ml.ModelManager.TaskHandler.Companion
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.messaging.v_2
import component.ComponentEntry
import components.ComponentFactory as InstanceFactory
import download.FileCallback as FileReadyListener
import news.DreamItem
import app.pressure.AddSource as EntrySource
import app.codec.PushEvent
import fetcherror.ServerException
import fetcherror.ThrottledException
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import java.util.HashSet
import app.healthtracker.callbacks.MedicationAdapter
import modeltask.ModelAsset
import modeltask.ModelTask
import productquery.ProductDetailsCallback
import payment.ProductRequest
import billing.pay.PurchaseManager
import billing.pay.GooglePayStateManager as SkuQuery
import remotefetch.CacheClient
import remotefetch.ConfigSnapshot
import remotefetch.FetchHandler
import remotefetch.MetadataClient
import realtime.RealtimeStreamClient as RealtimeClient
import science.ScienceItemAction
import app.story.StoryListAdapter as StoryAdapter
import app.story.StoryListItem as StoryItem
import app.dispatch.TrackerType
import app.dispatch.ContentSubType
import app.ads.tracking.Agent
import versioninfo.VersionEntry

/**
 * Shared callback implementation; [kind] selects which callback body runs
 * with [target] and [payload].
 */
@Suppress("UNCHECKED_CAST")
class q_2(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) :
    ListenerSet.Event<Any>,
    OnCompleteListener<Any?>,
    Continuation<Any?, Any?>,
    ItemClickHandler,
    InstanceFactory,
    SuccessContinuation<Any?, Any?>,
    PurchasesResponseListener,
    FileReadyListener,
    NestedScrollView.OnScrollChangeListener,
    ItemChildClickHandler,
    ProductDetailsCallback {

    /**
     * ListenerSet calls this once per registered listener; kind picks the AnalyticsListener
     * callback, with the event time in target and the event data in payload. Any kind outside 0 to
     * 6 falls through to the video size branch, so a wrong kind surfaces as a ClassCastException
     * on payload rather than being ignored.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            0 -> (listener as AnalyticsListener).onCues(
                target as AnalyticsListener.EventTime,
                payload as CueGroup
            )

            1 -> (listener as AnalyticsListener).onAvailableCommandsChanged(
                target as AnalyticsListener.EventTime,
                payload as Player.Commands
            )

            2 -> (listener as AnalyticsListener).onTrackSelectionParametersChanged(
                target as AnalyticsListener.EventTime,
                payload as TrackSelectionParameters
            )

            // Same callback name as kind 0, but this is the overload that takes a plain list of
            // cues instead of a CueGroup.
            3 -> (listener as AnalyticsListener).onCues(
                target as AnalyticsListener.EventTime,
                payload as List<com.google.android.exoplayer2.text.Cue>
            )

            4 -> (listener as AnalyticsListener).onTracksChanged(
                target as AnalyticsListener.EventTime,
                payload as Tracks
            )

            5 -> (listener as AnalyticsListener).onDeviceInfoChanged(
                target as AnalyticsListener.EventTime,
                payload as DeviceInfo
            )

            6 -> (listener as AnalyticsListener).onMetadata(
                target as AnalyticsListener.EventTime,
                payload as Metadata
            )

            else -> (listener as AnalyticsListener).onVideoSizeChanged(
                target as AnalyticsListener.EventTime,
                payload as VideoSize
            )
        }
    }

    /**
     * On failure nothing happens: the Runnable in payload never runs and the goods keep their old
     * prices. On success every non-null detail is first stored in ProductDetailsCache by product
     * id, and each good in target is then looked up in that cache, so a good whose details were
     * cached by an earlier query is updated too.
     */
    private fun onConsumeResponse(models: ArrayList<*>, success: Boolean) {
        if (success) {
            for (model in models) {
                val productDetails = model as ProductDetails?
                if (productDetails != null) ProductDetailsCache.details[productDetails.productId] = productDetails
            }
            (target as ArrayList<ProductGoods>?)?.forEach { product ->
                if (product.productType != 1) {
                    // Goods with productType 1 are skipped; the rest take their currency and price
                    // from the cached one-time purchase offer, if details are cached for their id.
                    val productDetails = ProductDetailsCache.details[product.productId] as ProductDetails?
                    if (productDetails != null) {
                        val offerDetails = productDetails.oneTimePurchaseOfferDetails
                        var currency = offerDetails?.priceCurrencyCode
                        // Keeps the good's existing currency when there is no one-time offer or it
                        // has no currency code, as with a subscription product, whose
                        // oneTimePurchaseOfferDetails is null.
                        if (offerDetails == null || currency == null) {
                            currency = product.currency
                        }
                        product.currency = currency
                        var priceLocalize = offerDetails?.formattedPrice
                        // Unlike the currency, the price is cleared to an empty string rather than
                        // kept when no offer price exists, so an earlier formatted price does not
                        // survive.
                        if (offerDetails == null || priceLocalize == null) {
                            priceLocalize = ""
                        }
                        product.formattedPrice = priceLocalize
                    }
                }
            }
            (payload as Runnable).run()
        }
    }

    private fun onQueryToBuy(
        billingResult: BillingResult,
        purchases: List<*>
    ) {
        // Kind 20 collects auto-renewing product ids into payload's list and hands that list to
        // target; any other kind starts a two-step query through PurchaseManager.
        when (kind) {
            20 -> {
                // target.k receives payload's list exactly once per response: unchanged for a
                // non-zero code or an empty result, otherwise after the loop has added ids.
                when (billingResult.responseCode) {
                    0 -> {
                        if (purchases.isEmpty()) {
                            (target as androidx.transition.a_2).k(payload as ArrayList<String>)
                        } else {
                            for (item in purchases) {
                                val purchase = item as Purchase?
                                if (purchase != null) {
                                    // Only purchases in state 1 that are also auto-renewing add an
                                    // id, and a purchase covering several products contributes
                                    // only products[0].
                                    if (purchase.purchaseState == 1) {
                                        val isAutoRenewing = purchase.isAutoRenewing

                                        if (isAutoRenewing) {
                                            (payload as ArrayList<String>).add(
                                                purchase.products[0] as String
                                            )
                                        }
                                    }
                                }
                            }
                            (target as androidx.transition.a_2).k(payload as ArrayList<String>)
                        }
                    }

                    else -> (target as androidx.transition.a_2).k(payload as ArrayList<String>)
                }
            }

            else -> {
                // Here the incoming list holds subscription purchases: each product id is marked
                // "subs" in the shared map, then an in-app query starts whose listener is built
                // from the same manager, list and map, so both product types end up in one map.
                val manager = target as PurchaseManager
                val skuTypes = payload as HashMap<String, String>
                val purchaseList = ArrayList<Any?>()
                // On a non-zero code or an empty result the list stays empty, but the in-app query
                // below still runs.
                if (billingResult.responseCode == 0 && !purchases.isEmpty()) {
                    purchaseList.addAll(purchases)
                }
                // Any exception from the loop or from starting the query is only printed, and then
                // no in-app query result arrives at all.
                try {
                    for (purchase in purchaseList) {
                        skuTypes[(purchase as Purchase).products[0] as String] = "subs"
                    }
                    val params = QueryPurchasesParams.newBuilder().setProductType("inapp").build()
                    manager.billingClient.queryPurchasesAsync(
                        params,
                        androidx.transition.a_2(manager, purchaseList, 10, skuTypes)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // kind chooses which adapter target holds; position indexes that adapter's data, and
        // payload supplies the screen or card that acts on the click.
        when (kind) {
            12 -> {
                val bean = (target as PressureAdapter).data[position] as PressureBean
                val activity = payload as PressureHistoryActivity
                // A data row opens the add screen with its stored reading, but only when one is
                // attached; the add row logs an analytics event and opens an empty add screen;
                // other row types do nothing.
                if (bean.type == DataType.Data) {
                    val blood: BloodPressureEntity? = bean.blood
                    if (blood != null) {
                        AddPressureActivity.start(activity, EntrySource.History, blood)
                    }
                } else if (bean.type == DataType.ADD) {
                    Agent.logFirebaseEvent("BP_HistroryPage_Add_Click")
                    AddPressureActivity.start(activity, EntrySource.History)
                }
            }

            13 -> {
                val story = ((target as StoryAdapter).data[position] as StoryItem).entity
                // Items without an entity are ignored; requireContext throws if the fragment is no
                // longer attached when the click arrives.
                if (story != null) {
                    val context = (payload as StoryFragment).requireContext()
                    StoryDetailsActivity.start(
                        context,
                        story.id
                    )
                }
            }

            // Reminder clicks go to a static helper that receives both the medication adapter and
            // the card along with the click arguments.
            19 -> MedicationReminderCard.onReminderItemClick(
                (target as MedicationAdapter),
                (payload as MedicationReminderCard),
                adapter,
                view,
                position
            )

            else -> {
                val scienceAdapter = target as ScienceAdapter
                val bean = scienceAdapter.data[position] as ScienceBean
                val activity = payload as MeasureResultActivity
                // Both More rows post a PushEvent on the application-wide event bus and then
                // return to MainActivity with startClearTop; they differ only in tracker type and
                // subtype, home science versus hot news.
                if (bean.type == DataType.More_Science) {
                    val event = PushEvent(TrackerType.HOME, ContentSubType.Science)
                    EventPoster.post(
                        PushEvent::class.java,
                        "T::class.java.name",
                        ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore,
                        event
                    )
                    MainActivity.startClearTop(activity)
                } else if (bean.type == DataType.More) {
                    NewsShowSource.Recommend.id
                    val event = PushEvent(TrackerType.NEWS, ContentSubType.News_Hot)
                    EventPoster.post(
                        PushEvent::class.java,
                        "T::class.java.name",
                        ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore,
                        event
                    )
                    MainActivity.startClearTop(activity)
                } else {
                    // Ordinary science items are not opened directly; ScienceItemAction runs only
                    // after the activity's ad check.
                    activity.runWhenAdChecked(ScienceItemAction(bean, view, activity, scienceAdapter, position))
                }
            }
        }
    }

    /**
     * Ignores kind: looks up the dream at position in target's adapter and opens its detail screen
     * with payload as the Context, skipping items whose data is null.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val dream = ((target as DreamView.DreamAdapter).data[position] as DreamItem).data
        if (dream != null) {
            DreamDetailActivity.start(payload as Context, dream)
        }
    }

    /**
     * Removes the pending token request for payload's key while holding the store's monitor, so
     * the removal does not interleave with other code synchronized on the same store, then passes
     * the task through unchanged.
     */
    private fun removePendingRequest(task: Task<Any?>): Any {
        val store = target as com.google.firebase.messaging.i
        val key = payload as String
        synchronized(store) {
            store.getTokenRequests.remove(key)
            return task
        }
    }

    /**
     * A successful task records status -1 and the time from payload; a failed one marks the
     * metadata client throttled for a ThrottledException and failed for any other exception. A
     * failed task with no exception changes nothing, and the original task is returned either way.
     */
    private fun recordFetchResult(task: Task<Any?>): Any {
        val fetchHandler = target as FetchHandler
        val fetchTime = payload as Date
        if (task.isSuccessful) {
            val metadataClient = fetchHandler.metadataClient
            synchronized(metadataClient.lock) {
                // apply() updates the preferences in memory at once and writes to disk in the
                // background, so the continuation thread does not block on I/O.
                metadataClient.preferences.edit()
                    .putInt("last_fetch_status", -1)
                    .putLong(
                        "last_fetch_time_in_millis",
                        fetchTime.time
                    )
                    .apply()
            }
        } else {
            val exception = task.exception
            if (exception != null) {
                if (exception is ThrottledException) {
                    fetchHandler.metadataClient.markThrottled()
                } else {
                    fetchHandler.metadataClient.markFailed()
                }
            }
        }
        return task
    }

    /**
     * Ignores the incoming result: under the client's lock it replaces containerTask with an
     * already completed task holding payload's snapshot, then returns another completed task with
     * the same snapshot so the chain continues with it.
     */
    override fun then(result: Any?): Task<Any?> {
        val cacheClient = target as CacheClient
        val snapshot = payload as ConfigSnapshot
        synchronized(cacheClient) {
            cacheClient.containerTask = Tasks.forResult(snapshot)
        }
        return Tasks.forResult<Any?>(snapshot)
    }

    override fun then(task: Task<Any?>): Any? {
        // Kinds 11 and 16 run a side effect and return the same task, kind 17 starts a fetch with
        // 0L and payload's map, and every other kind handles a realtime stream connection attempt.
        when (kind) {
            11 -> {
                removePendingRequest(task)
                return task
            }

            16 -> {
                recordFetchResult(task)
                return task
            }

            17 -> return (target as FetchHandler).fetch(
                task,
                0L,
                payload as HashMap<String, Any?>
            )

            else -> {
                val client = target as RealtimeClient
                // The incoming task is not used here; the connection comes from the task in
                // payload, and its failure is rethrown as an IOException so it takes the same
                // finally path as a failed read.
                val connectionTask = payload as Task<*>
                var connection: HttpURLConnection? = null
                var code: Int? = null
                try {
                    if (!connectionTask.isSuccessful) {
                        throw IOException(connectionTask.exception)
                    }
                    // The running flag is set before the response code is read and cleared in
                    // finally, so it stays true only while this attempt is in progress.
                    client.setStreamRunning(true)
                    connection = connectionTask.result as HttpURLConnection
                    val responseCode = connection.responseCode
                    code = responseCode
                    // Only a 200 response resets retryCount to 8, clears the backoff and starts a
                    // listener on the connection; any other code goes straight to finally.
                    if (responseCode == 200) {
                        synchronized(client) {
                            client.retryCount = 8
                        }
                        client.metadataClient.setBackoff(
                            0,
                            MetadataClient.NO_BACKOFF_TIME
                        )
                        client.createListener(connection).start()
                    }
                } catch (e: IOException) {
                    // Connection failures are handled by the retry logic below.
                } finally {
                    // finally runs after success, after an IOException and after any other
                    // exception; the connection, still null if none was obtained, goes to
                    // closeConnection and the stream flag is cleared.
                    RealtimeClient.closeConnection(connection)
                    client.setStreamRunning(false)
                    // The flag is true when no response code was read or isRetryable accepts the
                    // code; for example an IOException before any response leaves code null, which
                    // records a failed connection and schedules a retry.
                    val maxBackoffReached: Boolean =
                        code == null || RealtimeClient.isRetryable(code)
                    if (maxBackoffReached) {
                        client.recordFailedConnection(
                            Date(
                                client.clock.currentTimeMillis()
                            )
                        )
                    }
                    // A 200 response also calls scheduleRetry once this attempt ends; a code that
                    // is neither 200 nor accepted by isRetryable stops here and reports a
                    // ServerException, e.g. a rejected 404 produces the generic message ending in
                    // 404.
                    if (maxBackoffReached || code == 200) {
                        client.scheduleRetry()
                    } else {
                        var errorMessage = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            code
                        )
                        // For 403 the generic text is replaced by the message read from the error
                        // stream; connection is non-null here because a response code was read
                        // from it.
                        if (code == 403) {
                            errorMessage = RealtimeClient.readErrorMessage(
                                connection!!.errorStream
                            )
                        }
                        // code cannot be null on this path, since a null code makes the flag true
                        // and takes the retry branch.
                        client.reportError(
                            ServerException(
                                code!!,
                                errorMessage,
                                0
                            )
                        )
                    }
                }
                // Returns a completed null task, so the outcome reaches others only through the
                // client calls made above.
                return Tasks.forResult<Any?>(null)
            }
        }
    }

    /**
     * Ignores kind and the task's outcome: on success, failure or cancellation alike, the Intent
     * in payload is handed to target's handleIntent.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as com.google.firebase.messaging.h).handleIntent(payload as Intent)
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Scroll offsets are ignored, so every scroll callback reruns the ad step: kind 24 binds
        // the recipe screen's native ad, and any other kind asks the measure result activity to
        // refresh ad visibility for its binding.
        when (kind) {
            24 -> {
                val binding = payload as ActivityRecipeDetailBinding
                RecipeBaseDetailActivity.bindNativeAd(binding)
            }

            else -> (target as MeasureResultActivity).refreshAdVisibility(
                payload as ActivityMeasureResultBinding
            )
        }
    }

    /**
     * Ignores kind; once the file is ready it passes the task in target, the asset in payload and
     * the file to Companion.a.
     */
    override fun onFileReady(file: File) {
        Companion.a(target as ModelTask, payload as ModelAsset, file)
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        onQueryToBuy(billingResult, purchases)
    }

    /**
     * Bridges ProductDetailsCallback to the cache update above, which acts only when success is
     * true.
     */
    override fun onProductDetailsLoaded(models: ArrayList<*>, success: Boolean) {
        onConsumeResponse(models, success)
    }

    /**
     * success needs response code 0 and at least one detail; code 0 with an empty list still shows
     * the dialog, but the error path below then runs as well.
     */
    fun onSkuDetailsResponse(billingResult: BillingResult, models: ArrayList<*>) {
        val query = target as SkuQuery
        val code = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        val manager = query.owner
        var success = false
        if (code == 0) {
            if (models.size > 0) {
                success = true
            }
            for (model in models) {
                val details = model as ProductDetails?
                if (details != null) {
                    // Key combines type and id, e.g. productType "inapp" and id "gold" give
                    // "skuType=inapp,sku=gold".
                    manager.productCache["skuType=" + details.productType + ",sku=" + details.productId] = details
                }
                // orderCache holds one id set per product type, created on first use, so repeated
                // ids of a type collapse into one entry.
                var skuIds = manager.orderCache[details!!.productType] as MutableSet<String>?
                if (skuIds == null) {
                    skuIds = HashSet()
                    manager.orderCache[details.productType] = skuIds
                }
                skuIds.add(details.productId)
            }
            query.showDialog()
        }
        // Any failure reports -102 with the billing debug message through onPayError before the
        // request's callback is told.
        if (!success) {
            manager.onPayError(null, -102, -102, debugMessage)
        }
        val request = payload as ProductRequest
        // The request's callback receives the same model list and flag; if the request has no
        // callback, no one else is notified.
        request.callback?.onProductDetailsLoaded(models, success)
        request.group.productType
    }

    override fun create(container: v_2): Any? {
        // Kind 14 builds a VersionEntry pairing target's name with a value taken from the app
        // context; every other kind runs another component's factory inside a trace section.
        when (kind) {
            14 -> {
                val applicationContext = container.a(Context::class.java) as Context

                // payload's own kind selects the value; for example kind 9 with a targetSdkVersion
                // of 33 yields "33", and a missing applicationInfo yields an empty string.
                val version =
                    when ((payload as AppInfoSource).kind) {
                        9 -> {
                            applicationContext.applicationInfo?.targetSdkVersion?.toString() ?: ""
                        }

                        10 -> {
                            // ApplicationInfo.minSdkVersion exists only from API 24, so older
                            // devices report an empty string.
                            if (Build.VERSION.SDK_INT >= 24) {
                                applicationContext.applicationInfo?.minSdkVersion?.toString() ?: ""
                            } else {
                                ""
                            }
                        }

                        11 -> {
                            val sdkInt = Build.VERSION.SDK_INT
                            // Checks run in order, so a device reporting both television and watch
                            // features is labelled tv; embedded is tested only from API 26, where
                            // that feature is defined, and no match gives an empty string.
                            if (applicationContext.packageManager
                                    .hasSystemFeature("android.hardware.type.television")
                            ) {
                                "tv"
                            } else if (applicationContext.packageManager
                                    .hasSystemFeature("android.hardware.type.watch")
                            ) {
                                "watch"
                            } else if (applicationContext.packageManager
                                    .hasSystemFeature("android.hardware.type.automotive")
                            ) {
                                "auto"
                            } else if (sdkInt >= 26 && applicationContext.packageManager
                                    .hasSystemFeature("android.hardware.type.embedded")
                            ) {
                                "embedded"
                            } else {
                                ""
                            }
                        }

                        else -> {
                            // The installer package name is passed through
                            // FirebaseCommonRegistrar.a; when getInstallerPackageName returns
                            // null, as for a sideloaded app, the value is an empty string.
                            applicationContext.packageManager
                                .getInstallerPackageName(applicationContext.packageName)
                                ?.let { FirebaseCommonRegistrar.a(it) } ?: ""
                        }
                    }

                return VersionEntry(
                    target
                            as String,
                    version
                )
            }

            else -> {
                val sectionName = target as String
                val component = payload as ComponentEntry
                try {
                    // endSection in finally closes the section even when the factory throws,
                    // keeping this thread's begin and end calls paired; Trace.beginSection rejects
                    // names longer than 127 characters.
                    Trace.beginSection(sectionName)
                    return component.factory.create(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }
}
