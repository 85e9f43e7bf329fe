package app.dialog

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.bp.healthtracker.ui.activity.settings.PrivacyTermsActivity
import com.bp.healthtracker.ui.dialog.PrivacyClauseDialog

/**
 * Link span in a PrivacyClauseDialog that opens PrivacyTermsActivity with true when tapped.
 */
class PrivacyClauseLinkSpan(private val self_m: PrivacyClauseDialog) : ClickableSpan(){
    override fun onClick(widget: View) {
        PrivacyTermsActivity.open(self_m.requireActivity(), true)
    }

    /**
     * super is not called, so ClickableSpan's link colour is not applied either; only the
     * underline is cleared.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false // 去掉下划线
    }
}
