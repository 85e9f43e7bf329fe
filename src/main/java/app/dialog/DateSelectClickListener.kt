/*
 * Handles DateSelectDialog input: kind 0 stores a picked date, and any other kind reports the
 * stored date and closes.
 */
package app.dialog

import com.bp.healthtracker.ui.dialog.DateSelectDialog

class DateSelectClickListener(val dialog: DateSelectDialog, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(selectedDate: Any?) {
        when (kind) {
            0 -> {
                dialog.pendingSelection = null
                // The value must be a Long; anything else, null included, throws here.
                dialog.currentMillis = selectedDate as Long
            }
            else -> {
                dialog.onDateSelected.invoke(dialog.currentMillis)
                dialog.dismiss()
            }
        }
    }
}
