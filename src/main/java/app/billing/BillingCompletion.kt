package app.billing

import android.content.Context

/**
 * Runs when the purchase-history query of [productCount] product type(s) has answered for the
 * billing client of [version]: stores when that query last finished, so the next start knows.
 */
class BillingCompletion(
    private val version: BillingClientVersion,
    private val context: Context,
    private val productCount: Int
) : Runnable {
    override fun run() {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putLong("${version.name}_$productCount", System.currentTimeMillis())
            .apply()
    }

    companion object {
        const val PREFS = "billing_history_query"
    }
}
