/*
 * Adapts one holder of four untyped values and a flag to three callback contracts: an analytics
 * load-error event, a location-error fallback and two billing restore paths. Each callback casts
 * the same fields to the types it expects, so the holder must be built with values that match the
 * callback that will fire, or a ClassCastException follows. Fields are set once, and
 * acknowledgeRequired is handed to whichever downstream call takes a boolean. The history path
 * fans out one Task2 per eligible purchase and submits repair data once all of them finish.
 */
package com.google.android.exoplayer2.analytics

import android.content.Context
import android.text.TextUtils
import ads.ActivityTracker
import ads.callback.AdCallbackHub
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesResponseListener
import com.bp.healthtracker.ui.activity.subscribe.SubscribeRestoreCallback
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.common.GoogleApiAvailability
import com.healthtracker.paysdk.core.model.RepairData
import events.LocationErrorCallback
import kotlin.jvm.internal.Ref
import app.location.CityLocator
import app.location.LocationCallback
import app.location.CityLocatorListener
import org.json.JSONException
import billing.pay.PurchaseManager
import billing.pay.RepairDataSubmitter
import billing.pay.RepairItemCall
import app.payment.SubscribeUiCallback
import tasks.Task2
import app.log.AdPreferenceCodec
import java.io.IOException

/**
 * Shared callback holding four values and a flag; it serves analytics load errors,
 * the location fallback and the purchase restore flows.
 */
class o : ListenerSet.Event<AnalyticsListener>, PurchasesResponseListener, LocationErrorCallback {
    @JvmField
    val primary: Any?

    @JvmField
    val secondary: Any?

    @JvmField
    val context: Any?

    @JvmField
    val listener: Any?

    @JvmField
    val acknowledgeRequired: Boolean

    /**
     * Generic constructor for the analytics event and the purchase callbacks. What each field
     * holds depends on the callback; for onQueryPurchasesResponse, primary is a PurchaseManager
     * and secondary and context are the order id and sku strings.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        context: Any?,
        listener: Any?,
        acknowledgeRequired: Boolean,
    ) {
        this.primary = primary
        this.secondary = secondary
        this.context = context
        this.listener = listener
        this.acknowledgeRequired = acknowledgeRequired
    }

    /**
     * Location constructor; the boolean comes before the listener here, unlike the generic
     * constructor, yet both fill the same fields.
     */
    constructor(
        primary: Ref.BooleanRef,
        secondary: CityLocator,
        context: Context,
        acknowledgeRequired: Boolean,
        listener: CityLocatorListener,
    ) {
        this.primary = primary
        this.secondary = secondary
        this.context = context
        this.acknowledgeRequired = acknowledgeRequired
        this.listener = listener
    }

    /**
     * Sets the shared BooleanRef so its holder can see that an error happened, then either asks
     * the locator's request manager for position updates again or reports -2 with a text built
     * from i1 to the listener.
     */
    override fun onLocationError(i1: Int) {
        (primary as Ref.BooleanRef).element = true
        val locator = secondary as CityLocator
        // Fails when the request target is missing or of the wrong type
        locator.requestManager.target as AdCallbackHub
        val appContext = context as Context

        // Stays false if the Play services classes are missing at runtime, which sends control to
        // the error branch.
        var locationServicesAvailable = false
        try {
            // Zero is ConnectionResult.SUCCESS.
            locationServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(appContext) == 0
        } catch (ignore: NoClassDefFoundError) {
        }

        val locationListener = listener as CityLocatorListener
        if (locationServicesAvailable) {
            AdPreferenceCodec.logDebug("CityLocator  谷歌定位失败,尝试走安卓自带定位", CityLocator.TAG)
            AdPreferenceCodec.logDebug("CityLocator startPositionUpdatesAndroid", CityLocator.TAG)
            // Two callbacks go to startPositionUpdates: one carries acknowledgeRequired and the
            // listener, the other only the listener.
            val lb = LocationCallback(locator, acknowledgeRequired, locationListener)
            val lbTimeout = LocationCallback(locator, locationListener)
            locator.requestManager.startPositionUpdates(appContext, true, lb, lbTimeout)
        } else {
            AdPreferenceCodec.logDebug("CityLocator  谷歌定位失败", CityLocator.TAG)
            val s = ActivityTracker.describe(i1)
            locator.notifyError(locationListener, -2, s)
        }
    }

    /**
     * Restores a single product. It reports -101 when the query failed, when it returned nothing,
     * or when no purchased entry's first product equals sku. Each matching purchase is
     * acknowledged, with listener passed as a string.
     */
    override fun onQueryPurchasesResponse(h1: BillingResult, list: MutableList<Purchase>) {
        val purchaseManager = primary as PurchaseManager
        val orderId = secondary as String?
        val sku = context as String?

        if (h1.responseCode != 0) {
            purchaseManager.onPayError(
                PurchaseManager.buildResult(1, orderId, sku),
                -101, 0, "恢复购买失败")
            return
        }

        // An empty list counts as a failure even though the query succeeded.
        if (!list.isNotEmpty()) {
            purchaseManager.onPayError(
                PurchaseManager.buildResult(1, orderId, sku),
                -101, 0, "恢复购买失败")
            return
        }

        var isSku: Boolean = false
        for (purchase in list) {
            if (purchase != null && purchase.purchaseState == 1) {
                // Only the first product id of each purchase is compared. An empty or null sku
                // never matches, so the call ends in the error.
                if (!TextUtils.isEmpty(sku) && sku == purchase.products[0]) {
                    isSku = true
                    purchaseManager.acknowledgePurchase(purchase, listener as String?, false, acknowledgeRequired)
                }
            }
        }
        if (!isSku) {
            purchaseManager.onPayError(
                PurchaseManager.buildResult(1, orderId, sku),
                -101, 0, "恢复购买失败")
        }
    }

    /**
     * Merges the subscription purchases held in context with in-app history records and tags each
     * product id in the listener map as subs or inapp. It then either reports that nothing needs
     * restoring or repairs each eligible purchase in parallel.
     */
    fun onPurchaseHistoryLoaded(h1: BillingResult, list: ArrayList<PurchaseHistoryRecord>) {
        val inappPurchaseHistoryRecords = ArrayList<Purchase>()
        val purchaseManager = primary as PurchaseManager
        val activity = secondary as AdCallbackHub

        val responseCode = h1.responseCode
        // A failed history query is reported without returning, so the stored subscriptions are
        // still processed below.
        if (responseCode != 0) {
            activity.onVideoSkip(responseCode)
        } else {
            if (list.isNotEmpty()) {
                for (purchaseHistoryRecord in list) {
                    try {
                        inappPurchaseHistoryRecords.add(Purchase(purchaseHistoryRecord.originalJson, purchaseHistoryRecord.signature))
                    } catch (e: JSONException) {
                        // Malformed history JSON aborts the whole restore with an unchecked
                        // exception.
                        throw RuntimeException(e)
                    }
                }
            }
        }

        @Suppress("UNCHECKED_CAST")
        val list2 = context as ArrayList<Purchase>
        @Suppress("UNCHECKED_CAST")
        val list3: HashMap<String, String> = listener as HashMap<String, String>
        for (purchase in list2) {
            list3[purchase.products[0]] = "subs"
        }

        // The copy keeps the caller's subscription list unchanged. In-app entries are tagged
        // second, so an id shared with a subscription ends up tagged inapp.
        val list4 = ArrayList<Purchase>(list2)
        for (purchase in inappPurchaseHistoryRecords) {
            list4.add(purchase)
            list3[purchase.products[0]] = "inapp"
        }

        // Example: no subscriptions and no history give an empty merged list, which is reported
        // with 2000 and nothing else runs.
        if (list4.isEmpty()) {
            activity.onVideoSkip(2000)
        }

        if (list4.isNotEmpty()) {
            val arrayList = ArrayList<Purchase>()
            for (purchase in list4) {
                // A purchase is eligible when it is in the PURCHASED state (1) and is either
                // unacknowledged or acknowledgeRequired is false.
                if (purchase != null && purchase.purchaseState == 1
                    && (!purchase.isAcknowledged || !acknowledgeRequired)) {
                    arrayList.add(purchase)
                }
            }

            arrayList.size
            if (arrayList.isEmpty()) {

                // When nothing is eligible, the UI callback, if set, must also implement
                // SubscribeRestoreCallback, or the cast below throws. An empty RepairData is still
                // passed to restoreRepairItems.
                val callback = activity.subscribeUiCallback as SubscribeUiCallback?

                if (callback != null) {
                    (callback as SubscribeRestoreCallback).onRestoreNoOrder()
                }

                val repairData = RepairData()
                repairData.setRepairDataItems(ArrayList<Any?>(0))
                activity.restoreRepairItems(repairData)
            } else {
                // Each task runs on the default executor, and whenAll waits for every one of them
                // before RepairDataSubmitter receives the combined result.
                val taskList = ArrayList<Task2<*>>()
                for (purchase in arrayList) {
                    val purchase2 = purchase
                    val repairItemCall = RepairItemCall(purchaseManager, purchase2, acknowledgeRequired, list3, activity)
                    taskList.add(Task2.call(repairItemCall, Task2.defaultExecutor))
                }
                val m = Task2.whenAll(taskList)
                m.continueWith(RepairDataSubmitter(activity), Task2.defaultExecutor)
            }
        }
    }

    /**
     * Forwards the stored values as the onLoadError arguments, with acknowledgeRequired as the
     * final boolean.
     */
    override fun invoke(p1: AnalyticsListener) {
        val callback = p1
        callback.onLoadError(primary as AnalyticsListener.EventTime,
            secondary as LoadEventInfo, context as MediaLoadData, listener as IOException, acknowledgeRequired)
    }
}
