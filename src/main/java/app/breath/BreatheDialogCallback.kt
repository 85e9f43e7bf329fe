package app.breath

import com.bp.healthtracker.ui.activity.breath.BreatheGoActivity

/**
 * Buttons of the "leave the session?" dialog of the breathing screen: [kind] 1 stays, any other
 * kind leaves. Both clear the flag the dialog set while it was open.
 */
class BreatheDialogCallback(private val activity: BreatheGoActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.hapticEnabled = false
        if (kind != 1) {
            activity.finish()
        }
    }
}
