package com.vungle.ads.internal.load

import com.vungle.ads.internal.model.Placement
import com.vungle.ads.internal.network.Response

/** Stand-in for the Vungle SDK's default ad loader (Vungle is not served): no ad comes back. */
class DefaultAdLoader : BaseAdLoader() {
    var lastResponse: Response<*>? = null
        private set

    fun handleAdMetaDataResponse(placement: Placement, response: Response<*>) {
        lastResponse = response
    }
}
