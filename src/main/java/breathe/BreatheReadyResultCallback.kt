/*
 * Handles results from screens the breathing setup screen launched. Kind 0 reacts to the ask
 * screen by starting a session with the current type and duration. Any other kind reloads the
 * breathing type after the settings screen returns.
 */
package breathe

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.bp.healthtracker.ui.activity.breath.BreatheGoActivity
import com.bp.healthtracker.ui.activity.breath.BreatheReadyActivity
import news.BreatherSettings

class BreatheReadyResultCallback(
    private val activity: BreatheReadyActivity,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                // -1 is Activity.RESULT_OK. A cancelled result, a null intent or a missing extra
                // all end up at 0 or another code, so nothing starts.
                if (result.resultCode == -1) {
                    val intent = result.data
                    if ((intent?.getIntExtra("KEY_FINISH", 0) ?: 0) == 1001) {
                        BreatheGoActivity.start(this.activity, this.activity.curBreatherType, this.activity.durType)
                    }
                }
            }
            else -> {
                if (result.resultCode == -1) {
                    // The type is read from the shared BreatherSettings, not from the result
                    // intent, so the settings screen must have saved it before returning OK.
                    this.activity.curBreatherType = BreatherSettings.breatherType
                    this.activity.binding.B.setText(this.activity.getString(this.activity.curBreatherType.nameRes))
                    this.activity.binding.D.setText(this.activity.getString(this.activity.curBreatherType.nameRes))
                }
            }
        }
    }
}
