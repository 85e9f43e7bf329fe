/*
 * Chained builder for a native-ad request. The place id and show type are serialized into the
 * intent as JSON, while the transient listener is skipped by Gson and passed separately through a
 * static field.
 */
package com.bp.healthtracker.ad.inside.model

import ads.listener.AdEventListener
import com.ads.base.model.ShowType

class Builder {
    @Transient
    var adInterCallBack: AdEventListener? = null
        private set
    var placeId: String = ""
        private set
    var showType: ShowType? = null
        private set

    fun setAdInterCallBack(adInterCallBack: AdEventListener): Builder {
        this.adInterCallBack = adInterCallBack
        return this
    }

    fun setPlaceId(placeId: String): Builder {
        this.placeId = placeId
        return this
    }

    fun setShowType(showType: ShowType): Builder {
        this.showType = showType
        return this
    }
}
