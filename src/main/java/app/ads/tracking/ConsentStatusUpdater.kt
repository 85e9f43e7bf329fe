/*
 * Reads the stored TCF consent string on the IO dispatcher, decodes it, and sets all four Firebase
 * consent types to one shared status. Any exception, including a decoding failure, is caught and
 * ignored, which leaves Firebase consent as it was.
 */
package app.ads.tracking

import android.content.SharedPreferences
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.iabtcf.decoder.TCString
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ConsentStatusUpdater {

    suspend fun update(activity: AppCompatActivity, preferences: SharedPreferences) {
        try {
            // On API level 24 (Android N) or lower, the method returns without reading or changing
            // anything.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) return

            // An empty string returns early without touching consent; a null result is passed on
            // to the decoding below.
            val consentString = withContext(Dispatchers.IO, ConsentStringReader(preferences, null) as suspend CoroutineScope.() -> Any?) as String?
            if (consentString == "") return

            val purposeAllowed = TCString.decode(consentString).purposesConsent.contains(1)
            val adStorageAllowed = TCString.decode(consentString).vendorConsent.contains(755)
            val personalizedAdsAllowed = TCString.decode(consentString).vendorLegitimateInterest.contains(755)

            // GRANTED requires both purpose 1 consent and vendor 755 consent. For example, purpose
            // 1 granted with vendor 755 absent gives DENIED for all four consent types.
            val consentStatus = if (purposeAllowed && adStorageAllowed) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED

            FirebaseAnalytics.getInstance(activity).setConsent(
                mapOf(
                    Pair(FirebaseAnalytics.ConsentType.AD_STORAGE, consentStatus),
                    Pair(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, consentStatus),
                    Pair(FirebaseAnalytics.ConsentType.AD_USER_DATA, consentStatus),
                    Pair(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, consentStatus)
                )
            )
        } catch (e: Exception) {
            // ignore
        }
    }
}
