/*
 * Pushes the current BreatherSettings values into the settings screen: each type icon shows only
 * when its type is selected, and the three checkboxes mirror the alert flags. It changes no
 * settings itself.
 */
package breathe

import android.view.View
import com.bp.healthtracker.ui.activity.breath.BreatheSettingActivity
import news.BreatherType
import news.BreatherSettings

/** Syncs the breathe settings screen with the stored settings. */
class BreatheSettingUpdater(val activity: BreatheSettingActivity) {
    fun update() {
        // A type matching neither constant hides both icons.
        activity.binding.ivBalance.visibility = if (BreatherSettings.breatherType == BreatherType.TYPE_BALANCE) View.VISIBLE else View.GONE
        activity.binding.ivFse.visibility = if (BreatherSettings.breatherType == BreatherType.TYPE_FSE) View.VISIBLE else View.GONE
        activity.binding.checkSoundAlerts.isChecked = BreatherSettings.soundEnabled
        activity.binding.checkVibrationAlerts.isChecked = BreatherSettings.vibrationEnabled
        activity.binding.checkScreenAlerts.isChecked = BreatherSettings.screenEnabled
    }
}
