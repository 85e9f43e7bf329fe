/*
 * Turns a click on the daily paper lock screen into an exit: code 0 clears dismissOnStop and fades
 * out, while 1 and every other code unlock and finish.
 */
package app.notification2

import android.view.View
import com.bp.healthtracker.notification.item.DailyPaperPushActivity

class DailyPaperClickListener(val activity: DailyPaperPushActivity, val clickAction: Int) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when(clickAction) {
            0 -> {
                activity.dismissOnStop = false
                activity.fadeOutAndFinish(null)
            }

            1 -> {
                activity.unlockAndFinish()
            }

            else -> {
                activity.unlockAndFinish()
            }
        }
    }

}
