/*
 * Tracks interstitial ads by placement, picks which one to show and registers the listener that
 * later hears its events. An empty or null placement resolves to the ready ad with the highest
 * eCPM. Failing that, it resolves to the first configured interstitial id. isReady,
 * showInterstitial, loadAd and show all go through this resolution. An ad counts as ready when
 * isReady() returns a non-null info.
 */
package ads.manager

import android.app.Activity
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.util.DebugConfig
import com.ads.base.model.ShowType
import com.frame.mvvm.base.Ktx
import com.jalvator.ads.optAdApi.ad.OptInterstitial
import ads.listener.AdEventListener
import app.medication.AdLogListener

object InterstitialManager {

    val interstitialAds = linkedMapOf<String?, OptInterstitial>()
    /**
     * Filled by show under the resolved id; AdShowTask reads it by the shown ad's position id to
     * report revenue.
     */
    val interstitialCallbacks = linkedMapOf<String, AdEventListener>()

    private val mainHandler = Handler(Looper.getMainLooper())

    fun isReady(placementId: String?): Boolean {
        if (placementId == null) {
            return hasReadyInterstitial()
        }
        val id = resolvePlacementId(placementId)
        return interstitialAds[id]?.isReady() != null
    }

    fun showInterstitial(placementId: String?, placeId: String) {
        val id = resolvePlacementId(placementId)
        interstitialAds[id]?.shouldShow(placeId)
    }

    fun hasReadyInterstitial(): Boolean {
        return interstitialAds.isNotEmpty() && interstitialAds.values.any { it.isReady() != null }
    }

    fun resolvePlacementId(placementId: String?): String {
        if (!placementId.isNullOrEmpty()) {
            return placementId
        }
        // Example: an empty placement with ready ads at eCPM 1.2 and 3.5 resolves to the 3.5 ad's
        // placement. With none ready it resolves to the first configured id, or to an empty string
        // when none is configured.
        return getMaxReadyInterstitial()?.placementId
            ?: AdSdkHelper.adConfig?.preloadUnitId?.interstitialIds?.firstOrNull().orEmpty()
    }

    fun getMaxReadyInterstitial(): OptInterstitial? {
        if (interstitialAds.isEmpty()) return null
        val readyList = interstitialAds.values
            .filter { it.isReady() != null }
            .sortedBy { it.isReady()?.ecpm }
        if (readyList.isEmpty()) return null
        val maxLog = "getMaxOpt $readyList"
        if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(maxLog)) {
            // debug-only log point
        }
        return readyList.last()
    }

    fun getEcpm(placementId: String?): Double {
        val ad = if (!placementId.isNullOrEmpty()) interstitialAds[placementId] else getMaxReadyInterstitial()
        // -1.0 means no ready ad was found. An empty placement here takes the best ready ad
        // directly, not the configured fallback.
        return ad?.isReady()?.ecpm ?: -1.0
    }

    fun loadInterstitial(context: ContextWrapper, placementIds: Array<String>) {
        val id = placementIds.firstOrNull()
        if (interstitialAds[id] == null) {
            interstitialAds[id] = OptInterstitial(id)
        }
        val ad = interstitialAds[id] ?: return
        val isFirst = id == AdSdkHelper.adConfig?.preloadUnitId?.interstitialIds?.firstOrNull()
        ad.loadAd(isFirst, AdLogListener(id, 1))
    }

    /**
     * Starts a load for the placement (or the first configured one when it is empty).
     */
    fun loadAd(placementId: String?, placeId: String) {
        loadInterstitial(Ktx.appContext, arrayOf(resolvePlacementId(placementId)))
    }

    /**
     * Shows the placement's interstitial for placeId. The listener is registered under the
     * placement and hears the show, click, failure and close.
     */
    fun show(activity: Activity, placementId: String?, placeId: String, showType: ShowType, listener: AdEventListener) {
        val id = resolvePlacementId(placementId)
        val ad = interstitialAds[id]
        if (ad == null) {
            listener.onAdLoadFailed(com.ads.base.model.Platform.Other, showType, -1, "no ad")
            return
        }
        // Registered before show, so the listener is in place when show callbacks arrive; a later
        // show on the same placement replaces it.
        interstitialCallbacks[id] = listener
        ad.show(activity, placeId, AdSdkHelper.toSceneType(showType), InterstitialShowListener(id, showType))
    }
}
