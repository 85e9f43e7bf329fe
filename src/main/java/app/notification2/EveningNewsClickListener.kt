/*
 * Maps a click code from the evening news lock screen to the extras the activity leaves on its
 * intent before unlocking. Code 0 sets dismissOnStop and runs ActionHandler action 19, 1 marks a
 * weather click (type 0), and 2, 3 and any higher code mark a news click at positions 0, 1 and 2.
 */
package app.notification2

import android.view.View
import app.dispatch.ActionHandler
import com.bp.healthtracker.notification.item.EveningNewsPushActivity

class EveningNewsClickListener(val activity: EveningNewsPushActivity, val clickAction: Int) :
    Function1<View, Unit> {

    override fun invoke(view: View) {
        when (clickAction) {
            0 -> {
                activity.dismissOnStop = true
                activity.unlockThen(ActionHandler(activity, 19))
            }

            1 -> {
                activity.intent.putExtra("lock_click_type", 0)
                activity.unlockAndFinish()
            }

            2 -> {
                activity.intent.putExtra("lock_click_type", 1)
                activity.intent.putExtra("lock_click_news_position", 0)
                activity.unlockAndFinish()
            }

            3 -> {
                activity.intent.putExtra("lock_click_type", 1)
                activity.intent.putExtra("lock_click_news_position", 1)
                activity.unlockAndFinish()
            }

            else -> {
                // Codes above 3 also land here, so they all open news position 2.
                activity.intent.putExtra("lock_click_type", 1)
                activity.intent.putExtra("lock_click_news_position", 2)
                activity.unlockAndFinish()
            }
        }
    }

}
