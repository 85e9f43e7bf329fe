package com.vungle.ads.internal.load

import com.vungle.ads.internal.model.Placement
import com.vungle.ads.internal.network.Response

/** Stand-in for the Vungle SDK's ad metadata callback of [DefaultAdLoader] (Vungle is not served). */
class `DefaultAdLoader$fetchAdMetadata$1` {
    companion object {
        /** Hands the [response] for [placement] to [loader]. */
        @JvmStatic
        fun b(loader: DefaultAdLoader, placement: Placement, response: Response<*>) {
            loader.handleAdMetaDataResponse(placement, response)
        }
    }
}
