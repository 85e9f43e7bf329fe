package androidx.transition

import android.location.Location
import androidx.appcompat.app.AppCompatActivity
import app.location.CityLocator
import app.location.LocationCallback
import app.location.CityLocatorListener
import locationupdates.PositionListener
import app.deeplink.DeepLinkRouter
import app.payment.PayHelper
import billing.pay.PurchaseManager
import billing.pay.GooglePayStateManager
import app.ads.CallbackDispatcher
import payment.PayParam
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.bp.healthtracker.network.entity.resp.ProductGoods
import kotlin.jvm.internal.Ref
import app.sleep.MusicListAdapter
import app.sleep.MusicListItem
import com.bp.healthtracker.network.entity.resp.MusicCategory
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bp.healthtracker.ui.activity.sleep.SleepMusicPlayerActivity
import music.AppConfig
import payment.PaymentCallback

/**
 * Shared callback of the deep-link and purchase flows; [kind] selects the role, and [first],
 * [second] and [third] are the values that role works on.
 */
class a_2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
    @JvmField val third: Any?,
) : Function1<Any?, Unit>, PurchasesResponseListener, PositionListener,
    com.google.android.gms.tasks.Continuation<Any?, Any?> {

    /**
     * Kind 6: the realtime config stream's connect step (TaskDispatcher kind 9), run once both
     * config containers are done. first is the realtime.RealtimeStreamClient (as realtime.ConnectionOpener), second and third
     * the remote and local container tasks; gives a task of the opened connection.
     */
    override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? {
        val client = first as realtime.ConnectionOpener
        val remote = second as com.google.android.gms.tasks.Task<*>
        val local = third as com.google.android.gms.tasks.Task<*>
        if (!remote.isSuccessful) {
            return com.google.android.gms.tasks.Tasks.forException<Any?>(Exception("Remote config container failed.", remote.exception))
        }
        if (!local.isSuccessful) {
            return com.google.android.gms.tasks.Tasks.forException<Any?>(Exception("Local config container failed.", local.exception))
        }
        return try {
            com.google.android.gms.tasks.Tasks.forResult<Any?>(client.createRealtimeConnection())
        } catch (e: java.io.IOException) {
            com.google.android.gms.tasks.Tasks.forException<Any?>(e)
        }
    }

    /**
     * CityLocator's fused-location success handler (kind [KIND_LOCATED]): first is the flag it
     * shares with the failure handler (com.google.android.exoplayer2.analytics.o), second the
     * locator and third the LocationCallback that resolves the position into a city.
     */
    constructor(locatedRef: Ref.BooleanRef, locator: CityLocator, isRefresh: Boolean, callback: CityLocatorListener) :
        this(locatedRef, locator, KIND_LOCATED, LocationCallback(locator, isRefresh, callback))

    override fun onPositionChanged(location: Location?) {
        (first as Ref.BooleanRef).element = true
        (third as LocationCallback).onPositionChanged(location)
    }

    /**
     * Kind 24: the deferred app link found for the install (null when there is none), handed over
     * on the SDK's executor. first is the main screen's link callback, second the start time of
     * the lookup and third the activity. No link sends the callback null, so the Play-services
     * path runs next; a link is routed like one from the referrer.
     */
    override fun invoke(link: Any?) {
        if (kind == KIND_MUSIC_CLICK) {
            playMusicAt(link as Int)
            return
        }
        val callback = first as Function1<Any?, Any?>
        val startTime = second as Ref.LongRef
        val activity = third as AppCompatActivity
        com.bumptech.glide.f.p(
            "deeplink fb " + link + " time=" + (System.currentTimeMillis() - startTime.element),
            "DeepLinkRouter"
        )
        activity.runOnUiThread {
            val deepLink = link?.toString()
            if (deepLink.isNullOrEmpty()) {
                callback.invoke(null)
            } else {
                DeepLinkRouter.start(activity, deepLink, "FB") { callback.invoke(it) }
                callback.invoke(true)
            }
        }
    }

    /**
     * Kind 18: the active subscriptions, queried before a subscription is bought. first is the
     * activity, second the product and third the payment callback. The new purchase carries the
     * account id of an active subscription, if there is one.
     */
    fun l(purchases: List<Purchase>) {
        val activity = first as AppCompatActivity
        val product = second as ProductGoods
        val callback = third as PaymentCallback
        val accountId = purchases.firstOrNull()?.accountIdentifiers?.obfuscatedAccountId ?: ""
        activity.runOnUiThread {
            PayHelper.launchPurchase(activity, product, accountId, callback)
        }
    }

    /**
     * Kind 10: the in-app purchases, queried after the subscriptions. first is the purchase
     * manager, second the subscriptions found and third the product id -> type map. Every
     * purchase is handed to acknowledgePurchase with its type, which acknowledges the purchased
     * ones.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: MutableList<Purchase>) {
        val manager = first as PurchaseManager
        val purchases = second as ArrayList<Any?>
        val skuTypes = third as HashMap<String, String>
        if (billingResult.responseCode == 0) {
            for (purchase in list) {
                skuTypes[purchase.products[0]] = "inapp"
                purchases.add(purchase)
            }
        }
        for (item in purchases) {
            val purchase = item as Purchase
            manager.acknowledgePurchase(purchase, skuTypes[purchase.products[0]], false, false)
        }
    }

    /**
     * Kind 12: the active auto-renewing subscriptions' product ids, found before a restore. first
     * is the purchase manager, second the PayParam and third the kind-11 purchase step. The
     * requested product goes on unless it is not active while another one is: then that one does.
     */
    fun k(activeSkus: ArrayList<String>) {
        val param = second as PayParam
        val sku = if (activeSkus.isEmpty() || activeSkus.contains(param.sku)) param.sku else activeSkus[0]
        (third as a_2).j(sku)
    }

    /**
     * Kind 11: the purchase step of the pending pay call. first is the purchase manager, second
     * the billing connection's dispatcher and third the product type. The cached details of [sku]
     * start the purchase; without them the pay call fails with -102.
     */
    fun j(sku: String?) {
        val manager = first as PurchaseManager
        val state = (second as CallbackDispatcher).target as GooglePayStateManager
        val call = state.activeDialog ?: return
        state.activeDialog = null
        val type = third as String
        val details = manager.productCache["skuType=$type,sku=$sku"]
        if (details == null) {
            manager.onPayError(PurchaseManager.buildResult((call.param as PayParam).payType, type, sku), -102, -102, "product not found")
            return
        }
        PurchaseManager.startPurchase(manager, call, details)
    }

    /**
     * Kind 19: a music row of the sleep home was tapped at [position]. first is the list's
     * MusicListAdapter, second its MusicCategory and third the SleepHomeActivity. The row list's
     * tracks become the playlist, the tapped one plays and the player opens.
     */
    private fun playMusicAt(position: Int) {
        val adapter = first as MusicListAdapter
        val category = second as MusicCategory? ?: return
        val activity = third as SleepHomeActivity
        val musics = adapter.data.mapNotNull { (it as? MusicListItem)?.data }
        val tapped = (adapter.data.getOrNull(position) as? MusicListItem)?.data ?: return
        AppConfig.play(AppConfig.createCategoryData(category, category.title, musics), musics.indexOf(tapped))
        SleepMusicPlayerActivity.start(activity)
    }

    companion object {
        /** Kind of the location role; the deep-link and purchase roles use 24, 18, 12, 11 and 10. */
        const val KIND_LOCATED = 3

        /** Kind of the sleep-home music row click. */
        const val KIND_MUSIC_CLICK = 19
    }
}
