package androidx.transition

import androidx.appcompat.app.AppCompatActivity
import app.deeplink.DeepLinkRouter
import app.payment.PayHelper
import billing.pay.PurchaseManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.bp.healthtracker.network.entity.resp.ProductGoods
import kotlin.jvm.internal.Ref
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
) : Function1<Any?, Unit>, PurchasesResponseListener {

    /**
     * Kind 24: the deferred app link found for the install (null when there is none), handed over
     * on the SDK's executor. first is the main screen's link callback, second the start time of
     * the lookup and third the activity. No link sends the callback null, so the Play-services
     * path runs next; a link is routed like one from the referrer.
     */
    override fun invoke(link: Any?) {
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
}
