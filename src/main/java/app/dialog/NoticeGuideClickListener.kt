/*
 * Handles clicks on a NoticeGuideDialog. Action 0 logs a close event and dismisses. Any other
 * action asks NotificationHelper2 to open notification settings, passing an ActionInvoker bound to
 * this dialog.
 */
package app.dialog

import android.view.View
import app.healthtracker.deferred.ActionInvoker
import app.ads.tracking.Agent
import app.notification.NotificationHelper2
import com.bp.healthtracker.ui.dialog.NoticeGuideDialog
import news.MeasureType

class NoticeGuideClickListener(private val self_m: NoticeGuideDialog,private val action: Int) :Function1<View,Unit> {
    override fun invoke(view: View) {
        when(action){
            0->{
                Agent.logFCEvent("AllowNotice_Dialog_Close_Click")
                self_m.dismiss()
            }
            else->{
                val activity = self_m.requireActivity()
                NotificationHelper2.openNotificationSettingsWithDefaults(
                    activity,
                    ActionInvoker(self_m, 8),
                    2
                )
                // For the Medicine type, onAllowed is invoked straight after that call and no open
                // event is logged; every other type only logs the open event.
                if (MeasureType.Medicine == self_m.type) {
                    self_m.onAllowed?.invoke()
                }else{
                    Agent.logFCEvent("AllowNotice_Dialog_Open_Click")
                }
            }
        }
    }
}
