package app.ads.tracking

import android.content.SharedPreferences
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import app.ads.EventBusPoster
import com.google.firebase.analytics.FirebaseAnalytics
import ti.e0_2
import ti.p0_2
import app.analytics4.a_2
import app.analytics4.b_2

object ConsentStatusUpdater {

    /**
     * Any exception, including a failed decode or cast, is swallowed, and consent is then not
     * updated by this call.
     */
    suspend fun update(activity: AppCompatActivity, preferences: SharedPreferences) {
        try {
            // Skipped on API 24 and below.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) return

            // Only an empty string stops here; a null string goes on to decoding.
            val consentString = e0_2.w(ConsentStringReader(preferences), p0_2.b) as String?
            if (consentString == "") return

            val purposeAllowed = (EventBusPoster.decodeConsentString(consentString).a() as ob.c).n[1]
            val adStorageAllowed = (EventBusPoster.decodeConsentString(consentString).c() as ob.c).n[755]
            val personalizedAdsAllowed = (EventBusPoster.decodeConsentString(consentString).b() as ob.c).n[755]

            // All four consent types get this one status, granted only when both checks pass.
            val consentStatus = if (purposeAllowed && adStorageAllowed) a_2.GRANTED else a_2.DENIED

            FirebaseAnalytics.getInstance(activity).b(
                zh.e0_2.f(
                    Pair(b_2.AD_STORAGE, consentStatus),
                    Pair(b_2.ANALYTICS_STORAGE, consentStatus),
                    Pair(b_2.AD_USER_DATA, consentStatus),
                    Pair(b_2.AD_PERSONALIZATION, consentStatus)
                )
            )
        } catch (e: Exception) {
            // ignore
        }
    }
}
