/*
 * Click listener for the breathing result screen. Kinds 0 and 1 both just close it. Any other kind
 * opens the heart rate screen tagged with the BreatheResult source, then closes this one.
 */
package breathe

import android.view.View
import app.heartrate.details.HeartRateSource
import com.bp.healthtracker.ui.activity.breath.BreatheOverActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity

class BreatheOverClickAction(
    private val activity: BreatheOverActivity,
    private val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                this.activity.finish()
            }
            1 -> {
                this.activity.finish()
            }
            else -> {
                // The source tag tells the heart rate screen it was reached from a breathing
                // result, and finishing afterwards keeps the result screen out of the back stack.
                HeartRateActivity.startHeartRateActivity(this.activity, HeartRateSource.BreatheResult)
                this.activity.finish()
            }
        }
    }
}
