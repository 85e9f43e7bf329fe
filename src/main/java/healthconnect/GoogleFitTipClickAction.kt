/*
 * Click listener for the Google Fit connect tip dialog. Kind 0 logs the tutorial click and opens
 * the study screen without dismissing. Kind 1 logs and dismisses. Any other kind dismisses
 * silently.
 */
package healthconnect

import android.view.View
import app.ads.tracking.Agent
import com.bp.healthtracker.business.health.healthconnect.ui.GoogleFitConnectTipDialog
import com.bp.healthtracker.business.health.healthconnect.ui.GoogleFitStudyActivity

class GoogleFitTipClickAction(
    private val dialog: GoogleFitConnectTipDialog,
    private val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                val activity = dialog.context
                Agent.log("Google_Device_Authorization_ViewTutorial_Click")
                // The dialog's context may be null, in which case the click is logged but nothing
                // opens.
                if (activity != null) {
                    GoogleFitStudyActivity.start(activity)
                }
            }
            1 -> {
                Agent.log("Google_Device_Authorization_IHave_Click")
                this.dialog.dismiss()
            }
            else -> {
                this.dialog.dismiss()
            }
        }
    }
}
