/*
 * Handles GuideSubscribeDialog clicks: kind 0 just dismisses, while any other kind opens the
 * subscription screen with the dialog as source, logs an event, then dismisses.
 */
package app.dialog

import app.ads.tracking.Agent
import com.bp.healthtracker.ui.activity.subscribe.SubscribeActivity
import com.bp.healthtracker.ui.activity.subscribe.SubscribeSource
import com.bp.healthtracker.ui.dialog.GuideSubscribeDialog

class GuideSubscribeClickListener(val dialog: GuideSubscribeDialog, val kind: Int) : Function1<android.view.View, Unit> {
    override fun invoke(v: android.view.View) {
        when (kind) {
            0 -> dialog.dismiss()
            else -> {
                // requireContext is read before dismiss, while the dialog is still attached.
                SubscribeActivity.start(dialog.requireContext(), SubscribeSource.Dialog)
                                 Agent.logEvent("Subscribe_Guide_Dialog_Ok")
                                 dialog.dismiss()
            }
        }
    }
}
