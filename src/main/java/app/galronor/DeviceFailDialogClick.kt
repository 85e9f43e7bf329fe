/*
 * Click handler for the device fail dialog: kind chooses which optional callback runs, and the
 * dialog is dismissed afterwards.
 */
package app.galronor

import android.view.View
import com.bp.healthtracker.business.health.ui.HealthDeviceFailDialog

internal class DeviceFailDialogClick(
    private val dialog: HealthDeviceFailDialog,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        // 0 runs onClose, 1 runs onRetry and any other value runs onExit. A null callback is
        // skipped, but dismiss still runs.
        when (kind) {
            0 -> {
                dialog.onClose?.invoke()
                dialog.dismiss()
            }

            1 -> {
                dialog.onRetry?.invoke()
                dialog.dismiss()
            }

            else -> {
                dialog.onExit?.invoke()
                dialog.dismiss()
            }
        }
    }
}
