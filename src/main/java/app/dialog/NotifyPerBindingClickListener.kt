/*
 * Treats every action value alike: each click is forwarded to the binding's actionButton through
 * performClick, so that button's own listener does the work.
 */
package app.dialog

import android.view.View
import com.bp.healthtracker.databinding.DialogGuideFullNotifyPerBinding

class NotifyPerBindingClickListener(private val self_m: DialogGuideFullNotifyPerBinding,private val action: Int) :Function1<View,Unit>{
    override fun invoke(view: View) {
        when(action){
            0->{
                self_m.actionButton.performClick()
            }
            else->{
                self_m.actionButton.performClick()
            }
        }
    }
}
