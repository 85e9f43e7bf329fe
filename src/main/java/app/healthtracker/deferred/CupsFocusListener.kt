package app.healthtracker.deferred

import android.view.View
import android.widget.TextView

/**
 * Shows the cancel and save buttons of an input field only while it has focus. [kind] tells the
 * fields apart; all behave the same.
 */
class CupsFocusListener(
    private val cancelView: TextView,
    private val saveView: TextView,
    private val kind: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val visibility = if (hasFocus) View.VISIBLE else View.GONE
        cancelView.visibility = visibility
        saveView.visibility = visibility
    }
}
