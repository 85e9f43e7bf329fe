/*
 * Handles clicks on the breathe settings screen; the kind fixed at construction picks the action.
 * Kind 0 closes the activity. Kinds 1 and 2 select the balance or FSE breathing type. Kind 3
 * toggles sound alerts, kind 4 vibration alerts, and any other value screen alerts. Each toggle
 * flips the BreatherSettings flag, stores it in MMKV under its own key, then sets the checkbox to
 * match. Implementing (View) -> Unit lets an instance be used wherever a click lambda is expected.
 */
package breathe

import android.view.View
import app.anim.KvStore
import com.bp.healthtracker.ui.activity.breath.BreatheSettingActivity
import com.tencent.mmkv.MMKV
import news.BreatherType
import news.BreatherSettings

/** Click handler for the breathe settings screen; [kind] selects the clicked control. */
class BreatheSettingClickListener(val activity: BreatheSettingActivity, val kind: Int) :
    (View) -> Unit {

    override fun invoke(view: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> {
                // Showing one check icon and hiding the other keeps exactly one type marked as
                // selected.
                activity.binding.ivBalance.visibility = View.VISIBLE
                activity.binding.ivFse.visibility = View.GONE
                BreatherSettings.breatherType = BreatherType.TYPE_BALANCE
            }

            2 -> {
                activity.binding.ivBalance.visibility = View.GONE
                activity.binding.ivFse.visibility = View.VISIBLE
                BreatherSettings.breatherType = BreatherType.TYPE_FSE
            }

            3 -> {
                // The flag is flipped first so that both the stored value and the checkbox get the
                // new state.
                BreatherSettings.soundEnabled = !BreatherSettings.soundEnabled
                try {
                    var mmkv = KvStore.mmkv
                    // Falls back to the default MMKV instance when KvStore has none.
                    if (mmkv == null) {
                        mmkv = MMKV.defaultMMKV()
                    }
                    mmkv.encode("BREATHER_SOUND", BreatherSettings.soundEnabled)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Set from the flag rather than left to the click, so the box always shows the
                // stored state.
                activity.binding.checkSoundAlerts.isChecked = BreatherSettings.soundEnabled
            }

            4 -> {
                BreatherSettings.vibrationEnabled = !BreatherSettings.vibrationEnabled
                try {
                    var mmkv = KvStore.mmkv
                    if (mmkv == null) {
                        mmkv = MMKV.defaultMMKV()
                    }
                    mmkv.encode("BREATHER_VIBRATION", BreatherSettings.vibrationEnabled)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                activity.binding.checkVibrationAlerts.isChecked = BreatherSettings.vibrationEnabled
            }

            else -> {
                BreatherSettings.screenEnabled = !BreatherSettings.screenEnabled
                try {
                    var mmkv = KvStore.mmkv
                    if (mmkv == null) {
                        mmkv = MMKV.defaultMMKV()
                    }
                    mmkv.encode("BREATHER_SCREEN", BreatherSettings.screenEnabled)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                activity.binding.checkScreenAlerts.isChecked = BreatherSettings.screenEnabled
            }
        }
    }
}
