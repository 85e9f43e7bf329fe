/*
 * Closes a UserLogoutDialog and logs the choice. Action 0 logs the cancel event. Any other action
 * logs the logout event, dismisses, and only then calls onLogoutClick.
 */
package app.dialog

import android.view.View
import app.ads.tracking.Agent
import com.bp.healthtracker.ui.dialog.UserLogoutDialog

class UserLogoutClickListener(private val self_m: UserLogoutDialog,private val action: Int) : Function1<View,Unit>{
    override fun invoke(view: View) {
        when(action){
            0->{
                Agent.logFCEvent("Me_Logout_Dialoge_Cancle_Click")
                self_m.dismiss()
            }
            else->{
                Agent.logFCEvent("Me_Logout_Dialoge_Logout_Click")
                self_m.dismiss()
                self_m.onLogoutClick()
            }
        }
    }

}
