/*
 * Handles clicks on a StepPermissionGuideDialog. Action 0 logs an open event and calls the
 * dialog's onClick. Any other action dismisses and logs a close event. When from is SLEEP, the
 * Health_Permission event names are used; every other source uses the Sum_HealthPermissionDialoge
 * names.
 */
package app.dialog

import android.view.View
import app.ads.tracking.Agent
import com.bp.healthtracker.ui.dialog.StepPermissionGuideDialog

class StepPermissionClickListener(private val self_m: StepPermissionGuideDialog,private val action: Int) :Function1<View,Unit>{
    override fun invoke(view: View) {
        when(action){
            0->{
                if (self_m.from == PermissionSource.SLEEP) {
                    Agent.logFCEvent("Health_Permission_Open_Click")
                } else {
                    Agent.logFCEvent("Sum_HealthPermissionDialoge_Open_Click")
                }
                self_m.onClick()
            }
            else->{
                self_m.dismiss()
                if (self_m.from == PermissionSource.SLEEP) {
                    Agent.logFCEvent("Health_Permission_Close_Click")
                } else {
                    Agent.logFCEvent("Sum_HealthPermissionDialoge_Close_Click")
                }
            }
        }
    }



}
