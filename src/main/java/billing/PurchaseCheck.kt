package billing

import com.android.billingclient.api.Purchase

/**
 * Runs once the purchase's product was found among the subscriptions (kind 0) or the in-app
 * products (kind 1), and handles the purchase under that product type.
 */
class PurchaseCheck(
    private val manager: BillingManager,
    private val purchase: Purchase,
    private val kind: Int
) : Runnable {
    override fun run() {
        val type = if (kind == 0) "subs" else "inapp"
        manager.handlePurchase(purchase, type, true, false)
    }
}
