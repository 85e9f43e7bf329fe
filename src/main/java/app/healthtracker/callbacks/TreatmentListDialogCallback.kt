/*
 * Callback for the treatment list screen. Action 0 clears the notify-dialog flag and rechecks
 * notification permission. Any other action applies an edit-mode Boolean to the icon, llAction and
 * the delete button.
 */
package app.healthtracker.callbacks

import android.view.View
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.activity.medication.TreatmentListActivity

class TreatmentListDialogCallback(private val activity: TreatmentListActivity, private val action: Int) : Function1<Any?, Any?> {
    override fun invoke(arg0: Any?): Any? {
        when (action) {
            0 -> {
                activity.notifyDialogShown = false
                activity.checkNotifyPermission()
            }
            else -> {
                val selActive = (arg0 as Boolean)
                // With b empty nothing changes. An argument that is not a Boolean throws before
                // this check.
                if (activity.getRvAdapter().b.isEmpty()) return Unit
                // Entering edit mode shows the delete button disabled and sets the icon to
                // svg_adopt_0, the state from which the next tap of the edit toggle marks every
                // item.
                if (selActive) {
                    activity.setIconRes(R.drawable.svg_adopt_0)
                    activity.binding.llAction.setVisibility(View.GONE)
                    activity.binding.btnDelete.setVisibility(View.VISIBLE)
                    activity.binding.btnDelete.setEnabled(false)
                } else {
                    activity.setIconRes(R.drawable.svg_rubbish_2)
                    activity.binding.llAction.setVisibility(View.VISIBLE)
                    activity.binding.btnDelete.setVisibility(View.GONE)
                }
                // Marks are cleared both on entering and on leaving edit mode.
                for (item in activity.getRvAdapter().b) {
                    item.isSel = false
                }
                activity.getRvAdapter().notifyDataSetChanged()
            }
        }
        return Unit
    }
}
