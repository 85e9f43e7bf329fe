package app.result.listeners

import com.bp.healthtracker.ui.activity.result.MeasureResultActivity

/** Runs once the result screen's interstitial check is done: kind 1 closes the screen. */
class MeasureResultAdCallback(private val activity: MeasureResultActivity, private val kind: Int) : () -> Unit {

    override fun invoke() {
        if (kind == 1) activity.finish()
    }
}
