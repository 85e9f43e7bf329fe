package app.splash

import android.view.View
import com.bp.healthtracker.ui.activity.GenderSelectActivity
import java.util.Calendar
import app.analytics3.SettingsCache
import app.ads.tracking.Agent
import app.api.UserSession

/**
 * Click and result callbacks of the gender select screen, one per mode:
 * 0 and 1 pick a gender, 2 saves and continues, 3 skips with a default
 * birth year, any other mode finishes the screen on a negative result.
 */
internal class GenderSelectClickAction(
    private val activity: GenderSelectActivity,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val v = arg as View
                activity.genderIndex = 0

                activity.animateGenderSelection()
            }
            1 -> {
                val v = arg as View
                activity.genderIndex = 1

                activity.animateGenderSelection()
            }
            2 -> {
                val v = arg as View
                // Whatever birthTimeMillis holds is saved, even if no date was picked.
                SettingsCache.setBirthTime(activity.birthTimeMillis)
                SettingsCache.setGender(activity.genderIndex)
                Agent.logFirebaseEvent("NewUserGuide_Gender_Continue_Click")

                activity.jumpToMain()
            }
            3 -> {
                val v = arg as View
                // Skipping saves no gender, only a birth time.
                val birthCalendar = Calendar.getInstance()
                val usageDays = UserSession.getUsageDays()
                // usageDays is subtracted as years. A value of 30 puts the birth time 30 years
                // before now.
                birthCalendar.add(Calendar.YEAR, -usageDays)
                SettingsCache.setBirthTime(birthCalendar.timeInMillis)
                Agent.logFirebaseEvent("NewUserGuide_Gender_Skip_Click")

                activity.jumpToMain()
            }
            else -> {
                // In other modes arg must be a Boolean. true keeps the screen open.
                val r = arg as Boolean
                if (!r) {
                    activity.finish()
                }
            }
        }
    }
}
