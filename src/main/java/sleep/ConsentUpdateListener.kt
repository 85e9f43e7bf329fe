package sleep

import androidx.core.view.isVisible
import com.bp.healthtracker.ui.fragment.home.MeFragment
import com.google.android.ump.ConsentInformation

/**
 * Consent-information update results keyed by [kind]. Kind 19 (me tab): the consent options row
 * and its divider show only when the privacy options form is required.
 */
class ConsentUpdateListener(
    val kind: Int,
    val host: Any?,
    val info: ConsentInformation,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        when (kind) {
            19 -> {
                val binding = (host as MeFragment).binding ?: return
                val required = info.privacyOptionsRequirementStatus ==
                        ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
                binding.itemCmpOptions.isVisible = required
                binding.vLineCmpOptions.isVisible = required
            }
        }
    }
}
