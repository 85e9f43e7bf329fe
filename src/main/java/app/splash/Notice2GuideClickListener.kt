/*
 * Click dispatcher for a notification guide screen. Index 0 logs the next click and opens the
 * notification settings. Any other index logs a skip and calls the activity's navigateNext.
 */
package app.splash

import android.view.View
import app.ads.tracking.Agent
import app.healthtracker.deferred.ActionInvoker
import app.notification.NotificationHelper2
import com.bp.healthtracker.ui.activity.Notice2GuideActivity
import news.LazyInitializer

class Notice2GuideClickListener(private val activity: Notice2GuideActivity, private val index: Int) :
    Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (index) {
            0 -> {
                val itView = it as View?
                with(activity) {
                    Agent.logFirebaseEvent("AllowNotice_FullScreen_Next_Click")

                    // The helper receives two callbacks. On success it uses an ActionInvoker bound
                    // to this activity with code 10, and on failure it uses LazyInitializer(20).
                    // When either one runs is decided inside the helper.
                    NotificationHelper2.openNotificationSettings(
                        activity = this,
                        onSuccess = ActionInvoker(activity,10),
                        onFailed = LazyInitializer(20)
                    )
                }
            }
            else -> {
                val itView = it as View?
                with(activity) {
                    Agent.logFirebaseEvent("AllowNotice_FullScreen_Skip_Click")

                    navigateNext()
                }
            }
        }
    }
}
