/*
 * Supplies a value chosen by action code: 0 runs the activity's handleAction and returns Unit, any
 * other code returns the system vibrator service cast to Vibrator.
 */
package app.heartrate.details

import android.os.Vibrator
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity

class HeartRateActivitySupplier(private val activity: HeartRateActivity, private val action: Int) :
    Function0<Any> {
    override fun invoke(): Any {
        when(action) {
            0 -> {
                this.activity.handleAction()
                return Unit
            }
            else -> {
                val systemService = this.activity.getSystemService("vibrator")
                return systemService as Vibrator
            }
        }
    }
}
