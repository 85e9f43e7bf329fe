/*
 * Dispatches clicks on the gender screen by index. Indexes 0, 1 and 2 store the chosen gender on
 * the activity and move its indicator. Index 3 saves the birth time and gender and continues, and
 * any other index skips. The activity holds the state that the continue branch saves,
 * birthTimeMillis and genderIndex. That state is filled by the gender clicks and the date dialog,
 * so those must act on the same activity instance before continue.
 */
package app.splash

import android.view.View
import app.ads.tracking.Agent
import app.analytics3.SettingsCache
import app.api.UserSession
import com.bp.healthtracker.ui.activity.GenderSelectVerActivity
import java.util.Calendar

class GenderSelectClickListener(
    private val activity: GenderSelectVerActivity,
    private val index: Int
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (index) {
            3 -> {
                val itView = it as View?

                with(activity) {
                    // Saves whatever the activity holds at this moment. If the user never picked a
                    // date or gender, the activity's initial values are stored.
                    SettingsCache.setBirthTime(birthTimeMillis)
                    SettingsCache.setGender(genderIndex)

                    Agent.logFirebaseEvent("NewUserGuide_Gender_Continue_Click")

                    jumpToMain()
                }
            }
            2 -> {
                val itView = it as View?
                with(activity) {
                    genderIndex = 2
                    moveGenderIndicator()
                }
            }
            1 -> {
                val itView = it as View?
                with(activity) {
                    genderIndex = 1
                    moveGenderIndicator()
                }
            }
            0 -> {
                val itView = it as View?
                with(activity) {
                    genderIndex = 0
                    moveGenderIndicator()
                }
            }
            else -> {
                val itView = it as View?
                with(activity) {
                    // Skipping stores a birth date that lies the default age before today
                    val r = Calendar.getInstance()
                    // Subtracts getUsageDays() as whole calendar years from the current time. For
                    // example, a value of 30 gives the same day and time thirty years earlier.
                    r.add(
                        Calendar.YEAR,
                        -1 * UserSession.getUsageDays()
                    )
                    // Only the birth time is saved on the skip path, and gender is left as it was.
                    SettingsCache.setBirthTime(r.timeInMillis)

                    Agent.logFirebaseEvent("NewUserGuide_Gender_Skip_Click")

                    jumpToMain()
                }
            }
        }
    }
}
