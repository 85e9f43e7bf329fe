/*
 * Click dispatcher for a notification guide. Index 0 logs a next click and opens the notification
 * settings. Any other index logs a skip and calls navigateNext.
 */
package app.splash

import android.view.View
import app.ads.tracking.Agent
import app.healthtracker.deferred.ActionInvoker
import app.notification.NotificationHelper2
import com.bp.healthtracker.ui.activity.NoticeGuideActivity
import news.LazyInitializer

class NoticeGuideClickListener(private val activity: NoticeGuideActivity, private val index: Int) : Function1<Any,Unit> {
    override fun invoke(arg: Any) {
        when (index) {
            0 -> {
                val view = arg as View?
                with(activity) {
                    Agent.logFirebaseEvent("AllowNotice_FullScreen_Next_Click")

                    // The helper receives two callbacks. On success it uses an ActionInvoker bound
                    // to the activity with code 11, and on failure it uses LazyInitializer(21).
                    // These codes differ from those used by the other notice guide listeners.
                    NotificationHelper2.openNotificationSettings(
                        activity = this,
                        onSuccess = ActionInvoker(activity,11),
                        onFailed = LazyInitializer(21)
                    )
                }
            }
            else -> {
                val view = arg as View?
                with(activity) {
                    Agent.logFirebaseEvent("AllowNotice_FullScreen_Skip_Click")

                    navigateNext()
                }
            }
        }
    }
}
