package adparams

import com.ads.base.model.Platform
import com.ads.base.model.ShowType

/**
 * The parameters of the last ad the user clicked: network, placement, the show type the place
 * expected and the one actually shown.
 */
object AdParamsHolder {
    @JvmStatic
    var platform: Platform? = null
        private set

    @JvmStatic
    var placeId: String? = null
        private set

    @JvmStatic
    var expectedShowType: ShowType? = null
        private set

    @JvmStatic
    var showType: ShowType? = null
        private set

    @JvmStatic
    fun setAdParams(platform: Platform?, placeId: String?, expectedShowType: ShowType?, showType: ShowType?) {
        this.platform = platform
        this.placeId = placeId
        this.expectedShowType = expectedShowType
        this.showType = showType
    }
}
