package app.util2

import android.app.NotificationManager
import android.content.Context
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.android.billingclient.api.Purchase
import com.healthtracker.paysdk.core.model.AckModel
import com.frame.mvvm.ext.inflateBindingWithGeneric
import okhttp3.MediaType

object CommonUtils {

    /** The application context, kept by [initialize] for work that runs outside a screen. */
    @JvmField
    var appContext: Context? = null

    @JvmStatic
    fun initialize(context: Context) {
        if (appContext == null) appContext = context.applicationContext ?: context
    }

    /** The JSON media type of the analytics sends, parsed on first use. */
    @JvmField
    var jsonMediaType: MediaType? = null

    /** Inflates the activity's view binding from the binding type argument of its class. */
    @JvmStatic
    fun <VB : ViewBinding> inflateActivityBinding(activity: Any, inflater: LayoutInflater): VB =
        inflateBindingWithGeneric(activity, inflater)

    @JvmStatic
    fun getNotificationManager(context: Context): NotificationManager? =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

    /** Formats with the default locale; without arguments the message is returned as it is. */
    @JvmStatic
    fun formatString(message: String, args: Array<Any?>): String =
        if (args.isEmpty()) message else String.format(message, *args)

    /**
     * The acknowledgement request of a Play purchase for the pay server: its product type, package,
     * first product id, token and order id, the user's account and [status] (1 when the purchase
     * was already recorded as acknowledged; a restore passes its pay type).
     */
    @JvmStatic
    fun buildAckModel(purchase: Purchase, status: Int, productType: String?, account: String?): AckModel {
        val model = AckModel()
        model._payType = productType
        model.package_name = purchase.packageName
        model.product_id = purchase.products.firstOrNull()
        model.purchase_token = purchase.purchaseToken
        model.order_id = purchase.orderId
        model.account = account
        model.status = status
        return model
    }
}
