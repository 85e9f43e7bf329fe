/*
 * Keeps one app-open ad object per placement, starts its loads and answers whether any is ready.
 * Each load call uses only the first id it is given. The ad object for that id is created once and
 * reused by later loads.
 */
package ads.manager

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import app.util.DebugConfig
import com.jalvator.ads.optAdApi.ad.OptAppOpen
import ad.callback.OpenAdListener
import ne.MultiTargetHandler
import app.lifecycle.ActivityTracker

object AppOpenManager {

    /** Listeners of the app-open shows in progress, by placement id. */
    val openAds = linkedMapOf<String, OpenAdListener>()
    /**
     * Keyed by a nullable id because an empty id array yields a null key.
     */
    val openAdsByPlacement = linkedMapOf<String?, OptAppOpen>()

    private val mainHandler = Handler(Looper.getMainLooper())

    fun loadAppOpen(context: Application, placementIds: Array<String>) {
        val id = placementIds.firstOrNull()
        if (openAdsByPlacement[id] == null) {
            openAdsByPlacement[id] = OptAppOpen(id)
        }
        // The foreground auto-load flag applies only to the first configured open id, so any other
        // id loads with false.
        val isFirst = id == AdSdkHelper.adConfig?.preloadUnitId?.openIds?.firstOrNull()
        val isForeground = isFirst && ActivityTracker.isForeground(false)
        val loadLog = "CustomOpenManager load autoLoad $isForeground"
        if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(loadLog)) {
            // debug-only log point
        }
        openAdsByPlacement[id]?.loadAd(isForeground, MultiTargetHandler(id, 25))
    }

    fun isReady(placementId: String?): Boolean {
        if (openAdsByPlacement.isEmpty()) return false
        return if (placementId != null) {
            // Ready means isReady() returns a non-null info; an unknown placement counts as not
            // ready.
            openAdsByPlacement[placementId]?.isReady() != null
        } else {
            openAdsByPlacement.values.any { it.isReady() != null }
        }
    }
}
