package app.dialog

import android.view.View
import app.ads.tracking.Agent
import com.bp.healthtracker.ui.dialog.WaterTargetCompleteDialog

/**
 * Dismisses a WaterTargetCompleteDialog on any click. Only actions other than 0 first log the
 * not-now event, so action 0 closes it without logging.
 */
class WaterTargetCompleteClickListener(private val self_m: WaterTargetCompleteDialog,private val action: Int): Function1<View,Unit>{
    override fun invoke(view: View) {
        when(action){
            0->{
                self_m.dismiss()
            }
            else->{
                Agent.logFCEvent("Sum_WaterGoalAchieveDialoge_NotNow_Click")
                self_m.dismiss()
            }
        }
    }

}
