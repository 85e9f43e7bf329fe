package billing

import android.app.Activity
import android.util.Log
import app.payment.PayHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import java.util.concurrent.ConcurrentHashMap

/**
 * Purchase results from Google Play: a purchased product is settled by the server (the user power
 * is synced again); failures are logged. Membership is never granted here.
 */
class BillingManager(var activity: Activity?, var productId: String?) {

    /** Product ids per product type ("subs", "inapp"). */
    val productGroups = ConcurrentHashMap<String, Set<String>>()

    /** When set, ITEM_ALREADY_OWNED restores the owned product instead of failing. */
    var retryOnOwned = false

    fun handlePurchase(purchase: Purchase, groupKey: String?, notify: Boolean, userInvoked: Boolean) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }
        Log.d(TAG, "purchase ${purchase.products} in $groupKey, notify=$notify")
        PayHelper.syncUserPower(checkLifetime = userInvoked)
    }

    fun notifyFailure(param: Any?, code: Int, subCode: Int, message: String?) {
        Log.w(TAG, "purchase failed: $code/$subCode $message ${param ?: ""}")
    }

    /** The product is already owned: ask the server for the user's power again. */
    fun retryPurchase(activity: Activity?, productId: String?, userInvoked: Boolean) {
        Log.d(TAG, "already owned: $productId")
        PayHelper.syncUserPower(checkLifetime = userInvoked)
    }

    companion object {
        private const val TAG = "BillingManager"

        /**
         * Runs [check] when [productId] is a known product of [type] (from the product details
         * PayHelper has cached).
         */
        @JvmStatic
        fun queryProduct(type: String, productId: String, check: PurchaseCheck) {
            val details = PayHelper.tasks[productId] ?: return
            val detailsType = details.productType ?: BillingClient.ProductType.INAPP
            if (detailsType == type) {
                check.run()
            }
        }
    }
}
