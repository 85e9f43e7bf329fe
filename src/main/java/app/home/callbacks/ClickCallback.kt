/*
 * Turns three unrelated click actions into one single-argument function, with kind choosing the
 * action: forward a click to the main binding's add button, log the how-to-use confirmation with
 * its style and close that activity, or run a dispatcher when a dialog calls back. Any other kind
 * turns the argument into text.
 */
package app.home.callbacks

import android.view.View
import androidx.fragment.app.DialogFragment
import app.dispatch3.TaskDispatcher
import com.bp.healthtracker.databinding.FragmentMainBinding
import com.bp.healthtracker.ui.activity.heartrate.HeartRateHowActivity
import app.ads.tracking.Agent

class ClickCallback(
    val target: Any,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * arg and target are cast to the types each kind expects, so a kind given the wrong argument
     * throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any {
        val target = target
        when (kind) {
            0 -> {
                val view = arg as View
                (target as FragmentMainBinding).ivAdd.performClick()
                return Unit
            }
            1 -> {
                val view = arg as View
                val activity = target as HeartRateHowActivity
                val pairs = arrayOf(Pair("Style", activity.openFrom.style))
                Agent.logEventWithParams("HR_HowToUse_IGOT_Click", *pairs)
                activity.finish()
                return Unit
            }
            2 -> {
                val dialog = arg as DialogFragment
                (target as TaskDispatcher).run()
                return Unit
            }
            else -> {
                // When the argument is the target object itself, the fixed placeholder text is
                // returned instead of the argument's own toString.
                return if (arg === target) "(this Collection)" else arg.toString()
            }
        }
    }
}
