/*
 * Click listener for the breathing setup screen, chosen by kind. It reads and writes the
 * activity's curBreatherType and durType, and starting a session passes both on. Settings and ask
 * screens open through the activity's launchers, so their results come back to
 * BreatheReadyResultCallback. Each duration change is followed by updateDurationSelection so the
 * highlighted option matches durType.
 */
package breathe

import android.view.View
import com.bp.healthtracker.ui.activity.breath.BreatheAskActivity
import com.bp.healthtracker.ui.activity.breath.BreatheGoActivity
import com.bp.healthtracker.ui.activity.breath.BreatheReadyActivity
import com.bp.healthtracker.ui.activity.breath.BreatheSettingActivity
import news.BreatheDuration
import news.BreatheType

class BreatheReadyClickAction(
    private val activity: BreatheReadyActivity,
    private val kind: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                this.activity.finish()
            }
            1 -> {
                // Goes through settingsLauncher rather than a plain start so the chosen type comes
                // back as an activity result.
                BreatheSettingActivity.start(
                    this.activity,
                    this.activity.settingsLauncher
                )
            }
            2 -> {
                // The ask screen answers through askLauncher, and a KEY_FINISH of 1001 there
                // starts the session.
                BreatheAskActivity.start(
                    this.activity,
                    this.activity.askLauncher
                )
            }
            3 -> {
                BreatheGoActivity.start(this.activity, this.activity.curBreatherType, this.activity.durType)
            }
            4 -> {
                // Toggles only between BALANCE and FSE; any other type is left unchanged, but both
                // labels are still refreshed below.
                if (this.activity.curBreatherType == BreatheType.TYPE_BALANCE) {
                    this.activity.curBreatherType = BreatheType.TYPE_FSE
                } else {
                    if (this.activity.curBreatherType == BreatheType.TYPE_FSE) {
                        this.activity.curBreatherType = BreatheType.TYPE_BALANCE
                    }
                }
                this.activity.binding.tvTitle.setText(this.activity.getString(this.activity.curBreatherType.labelRes))
                this.activity.binding.tvType.setText(this.activity.getString(this.activity.curBreatherType.labelRes))
            }
            5 -> {
                this.activity.durType = BreatheDuration.DUR1
                this.activity.updateDurationSelection()
            }
            6 -> {
                this.activity.durType = BreatheDuration.DUR2
                this.activity.updateDurationSelection()
            }
            else -> {
                this.activity.durType = BreatheDuration.DUR3
                this.activity.updateDurationSelection()
            }
        }
    }
}
