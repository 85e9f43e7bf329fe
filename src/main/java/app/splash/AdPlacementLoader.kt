package app.splash

import app.evtevex.AdHelper
import com.ads.base.model.ShowType
import com.bp.healthtracker.ui.activity.NoticeSetEditActivity
import com.bp.healthtracker.ui.adapter.NoticeTimeAdapter

/**
 * Ad loading for the rows of the reminder time list: switching a reminder on asks for a native ad
 * for that row.
 */
class AdPlacementLoader(val activity: NoticeSetEditActivity, val adapter: NoticeTimeAdapter) {

    /**
     * Preloads the native mix ad of [placeId]; when one is already loaded, [onLoaded] gets the key
     * the row stores it under ([cacheKey]). [requestKey] names the request in the ad reports.
     */
    fun loadAd(placeId: String, cacheKey: String, requestKey: String, onLoaded: (Any?) -> Unit) {
        if (AdHelper.isNativeLoaded()) {
            onLoaded(cacheKey)
        } else {
            AdHelper.preload(activity, ShowType.Mix)
        }
    }
}
