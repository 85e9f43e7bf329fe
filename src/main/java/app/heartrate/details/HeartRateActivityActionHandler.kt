/*
 * Runs one of three reactions chosen by the action code fixed at construction: code 0, given a
 * view, releases the camera and launches the result launcher with the CLICK entry point; code 1
 * releases the camera and finishes; any other code, given a dialog, only finishes.
 */
package app.heartrate.details

import android.view.View
import androidx.fragment.app.DialogFragment
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity

class HeartRateActivityActionHandler(private val activity: HeartRateActivity, private val action: Int) :
    Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when(action) {
            0 -> {
                val itView = it as View
                this.activity.releaseCamera()
                this.activity.resultLauncher.launch(HeartRateEntryPoint.CLICK)
            }
            1 -> {
                val itView = it as View
                this.activity.releaseCamera()
                this.activity.finish()
            }
            else -> {
                (it as DialogFragment)
                this.activity.finish()
            }
        }
    }
}
