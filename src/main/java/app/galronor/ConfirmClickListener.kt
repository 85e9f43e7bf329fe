package app.galronor

import androidx.lifecycle.lifecycleScope
import com.bp.healthtracker.business.health.ui.GalroNorActivity
import kotlinx.coroutines.launch

/**
 * Confirm of the "already connected" tip of the device screen (googleFitInstallCheck passes kind
 * 1): the Health Connect link is undone (revokePermissions).
 */
class ConfirmClickListener(private val activity: GalroNorActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch { activity.revokePermissions() }
    }
}
