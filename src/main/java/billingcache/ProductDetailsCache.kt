package billingcache

import com.android.billingclient.api.ProductDetails
import java.util.concurrent.ConcurrentHashMap

/** Product details loaded from billing, by product id, for the subscription screen's prices. */
object ProductDetailsCache {
    @JvmField
    val details = ConcurrentHashMap<String, ProductDetails>()
}
