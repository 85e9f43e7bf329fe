package app.ads.keys

import android.content.Context
import android.content.SharedPreferences
import app.common.toast.GsonHolder
import app.log.AdPreferenceCodec
import com.frame.mvvm.base.Ktx
import com.jalvator.ads.admanager.wf.CloudSmithBean

/**
 * Keeps the waterfall state that must survive a restart: each placement's tier beans and the last
 * eCPM seen per ad unit. Also answers whether the network is up.
 */
object SecureAdDecoder {
    private const val PREFS_NAME = "AD-WATERFALL"

    private fun prefs(): SharedPreferences =
        Ktx.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private fun tierKey(placementId: String?, platformId: Int, tier: Int) = "cs_${placementId}_${platformId}_$tier"

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = AdPreferenceCodec.isNetworkAvailable(context)

    /**
     * Stores the bean of one tier (0 first, 1 second); a null bean clears the tier.
     */
    @JvmStatic
    fun saveCloudSmithBean(placementId: String?, platformId: Int, tier: Int, bean: CloudSmithBean?) {
        val editor = prefs().edit()
        if (bean == null) {
            editor.remove(tierKey(placementId, platformId, tier))
        } else {
            editor.putString(tierKey(placementId, platformId, tier), GsonHolder.getGson().toJson(bean))
        }
        editor.apply()
    }

    @JvmStatic
    fun loadCloudSmithBean(placementId: String?, platformId: Int, tier: Int): CloudSmithBean? {
        val json = prefs().getString(tierKey(placementId, platformId, tier), null) ?: return null
        return runCatching { GsonHolder.getGson().fromJson(json, CloudSmithBean::class.java) }.getOrNull()
    }

    @JvmStatic
    fun saveEcpm(instanceId: String?, ecpm: Double) {
        prefs().edit().putString("ecpm_$instanceId", ecpm.toString()).apply()
    }

    /**
     * The stored eCPM of the unit, 0 when none is stored.
     */
    @JvmStatic
    fun loadEcpm(instanceId: String?): Double =
        prefs().getString("ecpm_$instanceId", null)?.toDoubleOrNull() ?: 0.0

    /** The last high, medium and floor prices set on a placement's AdMob dynamic floor unit. */
    @JvmStatic
    fun saveHighEcpm(ecpm: Double, placementId: String?) {
        prefs().edit().putString("high_ecpm_$placementId", ecpm.toString()).apply()
    }

    @JvmStatic
    fun saveMediumEcpm(ecpm: Double, placementId: String?) {
        prefs().edit().putString("medium_ecpm_$placementId", ecpm.toString()).apply()
    }

    @JvmStatic
    fun saveFloorEcpm(ecpm: Double, placementId: String?) {
        prefs().edit().putString("floor_ecpm_$placementId", ecpm.toString()).apply()
    }
}
