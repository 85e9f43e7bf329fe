/*
 * Handles ScoreGuideSecondDialog buttons: kind 0 confirms, kind 1 cancels, and others only
 * dismiss; every path dismisses last.
 */
package app.dialog

import com.bp.healthtracker.ui.dialog.ScoreGuideSecondDialog

class ScoreGuideSecondClickListener(val dialog: ScoreGuideSecondDialog, val kind: Int) : Function1<android.view.View, Unit> {
    override fun invoke(v: android.view.View) {
        when (kind) {
            0 -> {
                dialog.onConfirmClick?.invoke(dialog)
                dialog.dismiss()
            }
            1 -> {
                // The confirm callback is cleared before cancel runs, so it is null for anything
                // running after this point.
                dialog.onConfirmClick = null
                dialog.onCancelClick?.invoke()
                dialog.dismiss()
            }
            else -> dialog.dismiss()
        }
    }
}
