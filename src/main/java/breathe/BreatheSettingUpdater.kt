package breathe

import android.view.View
import com.bp.healthtracker.ui.activity.breath.BreatheSettingActivity
import news.BreatheType
import news.BreatherSettings

/** Syncs the breathe settings screen with the stored settings. */
class BreatheSettingUpdater(val activity: BreatheSettingActivity) {
    /**
     * Each marker is tested on its own, so a type that is neither balance nor FSE hides both.
     */
    fun update() {
        activity.getBinding().ivBalance.visibility = if (BreatherSettings.getBreatherType() == BreatheType.TYPE_BALANCE) View.VISIBLE else View.GONE
        activity.getBinding().ivFse.visibility = if (BreatherSettings.getBreatherType() == BreatheType.TYPE_FSE) View.VISIBLE else View.GONE
        // Checkboxes reflect the flags only at call time; later changes need another call.
        activity.getBinding().checkSoundAlerts.isChecked = BreatherSettings.soundEnabled
        activity.getBinding().checkVibrationAlerts.isChecked = BreatherSettings.vibrationEnabled
        activity.getBinding().checkScreenAlerts.isChecked = BreatherSettings.screenEnabled
    }
}
