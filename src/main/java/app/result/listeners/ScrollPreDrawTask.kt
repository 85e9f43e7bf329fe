package app.result.listeners

import androidx.core.widget.NestedScrollView
import com.bp.healthtracker.databinding.ActivityMeasureResultBinding
import com.bp.healthtracker.ui.activity.result.MeasureResultActivity

/**
 * Runs before [scrollView] is next drawn. Kind 1: after the science list got new items, rechecks
 * which ads of the result screen are on screen.
 */
class ScrollPreDrawTask(
    private val scrollView: NestedScrollView,
    private val activity: MeasureResultActivity,
    private val binding: ActivityMeasureResultBinding,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 1) {
            activity.refreshAdVisibility(binding)
        }
    }
}
