/*
 * Handles taps on the lock-screen morning news buttons. Every case except index 0 writes click
 * extras onto the hosting activity's own intent and then unlocks and finishes it. Index 0 instead
 * marks the activity to dismiss on stop and opens notification settings through unlockThen.
 */
package app.notification2

import android.content.Intent
import android.view.View
import com.bp.healthtracker.notification.item.MorningNewsPushActivity
import app.notification.NotificationHelper2

/**
 * Maps the button index to an action. Index 0 opens the notification settings, and 1 to 4 set the same
 * click extras the notification uses.
 */
class MorningNewsClickListener(
    private val context: MorningNewsPushActivity,
    private val index: Int
) :
    (View) -> Unit {

    override fun invoke(view: View) {
        // Any index above 3, and any negative index, falls to the else branch, which selects the
        // third news item (position 2).
        when (index) {
            0 -> {
                context.dismissOnStop = true
                context.unlockThen {
                    NotificationHelper2.openNotificationSettings(context)
                }
            }

            1 -> {
                // Type 0 matches the weather click in WeatherNewsNotification2. Type 1 with a
                // position matches its news rows 0 to 2.
                context.intent.putExtra("lock_click_type", 0)
                context.unlockAndFinish()
            }

            2 -> {
                context.intent.putExtra("lock_click_type", 1)
                context.intent.putExtra("lock_click_news_position", 0)
                context.unlockAndFinish()
            }

            3 -> {
                context.intent.putExtra("lock_click_type", 1)
                context.intent.putExtra("lock_click_news_position", 1)
                context.unlockAndFinish()
            }

            else -> {
                context.intent.putExtra("lock_click_type", 1)
                context.intent.putExtra("lock_click_news_position", 2)
                context.unlockAndFinish()
            }
        }
    }

}
