package payment

import com.android.billingclient.api.Purchase
import com.healthtracker.paysdk.core.model.GoogleAckModel
import com.healthtracker.paysdk.core.model.PayCenterData

/** Outcome of a payment or restore: an error, the final result, or a purchase made. */
interface PayCallback {
    fun onPayError(param: PayParam?, errorCode: Int, errorSubCode: Int, errorMessage: String?)

    fun onPayResult(param: PayParam?, success: Boolean, payCenterData: PayCenterData?, googleAckModel: GoogleAckModel?)

    fun onPurchased(param: PayParam?, purchase: Purchase?)
}
