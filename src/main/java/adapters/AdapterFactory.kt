package adapters

import com.jalvator.ads.optActualAd.ad.BaseActualAdAdapter
import dispatch.AdapterRegistry

/** The adapter of a registered ad platform, made once per platform id. */
object AdapterFactory {
    @JvmStatic
    fun create(platformId: Int): BaseActualAdAdapter? = AdapterRegistry.getAdapter(platformId)
}
