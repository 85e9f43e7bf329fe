/*
 * Reports the privacy-clause choice, then closes the dialog. Action 0 passes false to onResult,
 * and every other action passes true.
 */
package app.dialog

import android.view.View
import com.bp.healthtracker.ui.dialog.PrivacyClauseDialog

class PrivacyClauseClickListener(private val self_m: PrivacyClauseDialog,private val action: Int) : Function1<View,Unit>{
    override fun invoke(view: View) {
        when(action){
            0->{
                self_m.onResult(false)
                self_m.dismiss()
            }
            else->{
                self_m.onResult(true)
                self_m.dismiss()
            }
        }
    }

}
