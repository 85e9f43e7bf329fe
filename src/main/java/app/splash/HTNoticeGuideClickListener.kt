/*
 * Handles the two buttons of a notification permission guide by index. Index 0 logs a next click
 * and opens the notification settings. Any other index logs a skip and moves to the next page.
 */
package app.splash

import android.view.View
import app.ads.tracking.Agent
import app.notification.NotificationHelper2
import com.bp.healthtracker.ui.activity.HTNoticeGuideActivity
import news.LazyInitializer

class HTNoticeGuideClickListener(private val activity: HTNoticeGuideActivity, private val index: Int) : Function1<Any,Unit> {
    override fun invoke(it: Any) {
        when (index) {
            0 -> {
                val itView = it as View?
                with(activity) {
                    Agent.logFirebaseEvent("AllowNotice_FullScreen_Next_Click")
                    // Uses the variant with defaults, passing only a success callback and flags
                    // set to 2. No failure callback is given here, unlike the other notice guide
                    // listeners.
                    NotificationHelper2.openNotificationSettingsWithDefaults(
                        activity = this,
                        onSuccess = LazyInitializer(19),
                        flags = 2
                    )
                }
            }
            else -> {
                val itView = it as View?
                with(activity) {
                    Agent.logFirebaseEvent("AllowNotice_FullScreen_Skip_Click")
                    jumpToNextPage()
                }
            }
        }
    }
}
