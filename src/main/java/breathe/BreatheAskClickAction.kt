/*
 * Click listener for the breathe ask screen. Kind 0 just closes the screen; any other kind closes
 * it with RESULT_OK and KEY_FINISH set to 1001, which BreatheReadyResultCallback kind 0 checks
 * before it starts breathing.
 */
package breathe

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bp.healthtracker.ui.activity.breath.BreatheAskActivity

class BreatheAskClickAction(
    private val activity: BreatheAskActivity,
    private val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                this.activity.finish()
            }
            else -> {
                val intent = Intent()
                intent.putExtra("KEY_FINISH",1001)
                this.activity.setResult(Activity.RESULT_OK,intent)
                this.activity.finish()
            }

        }
    }
}
