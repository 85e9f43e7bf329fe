package consent

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/** Consent-information update failures keyed by [kind]; each is only logged. */
class ConsentErrorListener(val kind: Int) : ConsentInformation.OnConsentInfoUpdateFailureListener {

    override fun onConsentInfoUpdateFailure(error: FormError?) {
        com.bumptech.glide.f.p("consent update failed ($kind): ${error?.errorCode} ${error?.message}", "PressureLog")
    }
}
