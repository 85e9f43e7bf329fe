/*
 * Handles the buttons of the full-screen-intent guide. Index 0 logs a next click and starts the
 * screen built by GuideIntents.createIntent. Other indexes log a skip and call navigateNext.
 */
package app.splash

import android.view.View
import app.ads.tracking.Agent
import app.analytics3.GuideIntents
import com.bp.healthtracker.ui.activity.NoticeFullGuideActivity

class NoticeFullGuideClickListener(private val activity: NoticeFullGuideActivity, private val index: Int) : Function1<Any,Unit>{
    override fun invoke(it: Any) {
        when (index) {
            0 -> {
                val itView = it as View?
                with(activity) {
                    Agent.logFirebaseEvent("AllowNotice_FSI_Next_Click")

                    // This branch does not call navigateNext or finish, so the guide stays beneath
                    // the launched screen.
                    startActivity(GuideIntents.createIntent(activity))

                }
            }
            else -> {
                val itView = it as View?
                with(activity){
                    Agent.logFirebaseEvent("AllowNotice_FSI_Skip_Click")
                    navigateNext()
                }
            }
        }
    }
}
