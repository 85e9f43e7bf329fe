/*
 * Routes clicks on a ScoreGuideDialog. Action 0 runs onDismissed with the dialog, then dismisses.
 * Actions 1 to 4 pass that number to updateScore, and any other value, such as 5 or -1, sets the
 * score to 5.
 */
package app.dialog

import android.util.Log
import android.view.View
import com.bp.healthtracker.ui.dialog.ScoreGuideDialog

class ScoreGuideClickListener(private val self_m: ScoreGuideDialog,private val action: Int) :Function1<View,Unit> {
    override fun invoke(view: View) {
        when(action){
            0->{
                // A failing onDismissed callback is logged and skipped so the dialog still dismisses.
                try {
                    self_m.onDismissed?.invoke(self_m)
                } catch (e: Exception) {
                    Log.e("ScoreGuideClickListener", "onDismissed callback failed", e)
                }
                self_m.dismiss()
            }
            1-> self_m.updateScore(1)
            2-> self_m.updateScore(2)
            3-> self_m.updateScore(3)
            4-> self_m.updateScore(4)
            else-> self_m.updateScore(5)
        }
    }

}
