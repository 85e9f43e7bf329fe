package app.common.action

import android.transition.Transition
import app.log.AdPreferenceCodec

/**
 * Follows the shared-element enter transition of a detail screen; kind names the screen
 * (0 news details, 1 science details, 2 recipe details). Each step is logged under "PressureLog".
 */
class SharedElementTransitionListener(private val kind: Int) : Transition.TransitionListener {

    private val screen: String
        get() = when (kind) {
            0 -> "NewsDetailsActivity"
            1 -> "ScienceBaseDetailActivity"
            else -> "RecipeBaseDetailActivity"
        }

    override fun onTransitionStart(transition: Transition) {
        AdPreferenceCodec.logDebug("$screen transition start", "PressureLog")
    }

    override fun onTransitionEnd(transition: Transition) {
        AdPreferenceCodec.logDebug("$screen transition end", "PressureLog")
    }

    override fun onTransitionCancel(transition: Transition) {
        AdPreferenceCodec.logDebug("$screen transition cancel", "PressureLog")
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }
}
