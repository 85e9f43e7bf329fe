/*
 * Handles clicks on a NoticeFullGuideDialog. Action 0 logs the close event and dismisses it. Any
 * other action starts the intent from GuideIntents.createSettingsIntent and logs the open event,
 * leaving the dialog showing.
 */
package app.dialog

import android.view.View
import app.ads.tracking.Agent
import app.analytics3.GuideIntents
import com.bp.healthtracker.ui.dialog.NoticeFullGuideDialog
import news.MeasureType

class NoticeFullGuideClickListener(private val self_m: NoticeFullGuideDialog,private val action: Int) :Function1<View,Unit> {
    override fun invoke(view: View) {
        when(action){
            0->{
                Agent.logFCEvent("AllowNotice_FSI_Dialog_Close_Click")
                self_m.dismiss()
            }
            else->{
                self_m.startActivity(GuideIntents.createSettingsIntent(self_m.requireContext()))
                MeasureType.Pressure
                Agent.logFCEvent("AllowNotice_FSI_Dialog_Open_Click")
            }
        }
    }
}
