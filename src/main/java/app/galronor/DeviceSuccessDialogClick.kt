/*
 * Click handler for the success dialog. Both branches of the kind check dismiss it, so kind does
 * not change the outcome.
 */
package app.galronor

import android.view.View
import com.bp.healthtracker.business.health.ui.HealthDeviceSuccessDialog

internal class DeviceSuccessDialogClick(
    private val dialog: HealthDeviceSuccessDialog,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            1 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
