/*
 * Click handler for a CommonTip2Dialog that dismisses the dialog whatever kind it was built with.
 */
package app.dialog

import com.bp.healthtracker.ui.dialog.CommonTip2Dialog

class DismissClickListener(val dialog: CommonTip2Dialog, val kind: Int) : Function1<android.view.View, Unit> {
    override fun invoke(v: android.view.View) {
        when (kind) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
