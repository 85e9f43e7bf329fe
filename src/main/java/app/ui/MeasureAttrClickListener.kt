/*
 * Drives the gender and birth-date rows of a MeasureAttrView by kind. Kinds 0 and 1 open a picker
 * dialog and pass a new listener of kind 2 or 3 as its callback, so each choice comes back into
 * this same class. Kind 2 saves the chosen gender and kind 3 the chosen birth time, and each then
 * rewrites its label in the binding.
 */
package app.ui

import androidx.appcompat.app.AppCompatActivity
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.LayoutMeasureAttrBinding
import com.bp.healthtracker.ui.dialog.CommonBottomScrollListDialog
import com.bp.healthtracker.ui.dialog.DateSelectDialog
import com.bp.healthtracker.ui.view.MeasureAttrView
import app.analytics3.SettingsCache
import app.api.Gender
import app.api.UserSession
import app.dialog.DatePickerType
import java.util.Calendar

class MeasureAttrClickListener(
    val binding: LayoutMeasureAttrBinding,
    val view: MeasureAttrView,
    val kind: Int,
) : (Any) -> Unit {
    /**
     * Builds the same listener with view and binding swapped in the argument list.
     */
    constructor(view: MeasureAttrView, binding: LayoutMeasureAttrBinding, index: Int) : this(
        binding,
        view,
        index
    )

    override fun invoke(o: Any) {
        when (kind) {
            0 -> {
                // Male is added first, so its index 0 is the value that kind 2 maps to gender 0.
                val list = arrayListOf(
                    view.context.getString(R.string.blood_pressure_Male),
                    view.context.getString(R.string.blood_pressure_Female)
                )
                val genderText = if (UserSession.getGender() == Gender.Male) {
                    view.context.getString(R.string.blood_pressure_Male)
                } else {
                    view.context.getString(R.string.blood_pressure_Female)
                }
                CommonBottomScrollListDialog(
                    ArrayList<Any>(list),
                    genderText,
                    MeasureAttrClickListener(binding, view, 2)
                ).showDialog((view.context as AppCompatActivity).supportFragmentManager)
            }

            1 -> {
                var time = SettingsCache.birthTime
                // A stored time of 0 counts as unset; if getUsageDays() returns 30, the default
                // becomes now minus 30 years.
                if (time == 0L) {
                    // No birthday saved yet: derive one from the current age
                    val default = Calendar.getInstance()
                    default.add(Calendar.YEAR, -UserSession.getUsageDays())
                    time = default.timeInMillis
                }

                DateSelectDialog(
                    time, DatePickerType.Date,
                    MeasureAttrClickListener(binding, view, 3)
                ).showDialog((view.context as AppCompatActivity).supportFragmentManager)
            }

            2 -> {
                // Index 0 saves 0 and any other index saves 1; the label then reads the gender
                // back from UserSession, not from the index.
                SettingsCache.setGender(if ((o as Int) == 0) 0 else 1)
                binding.tvGender.text = "${view.context.getString(R.string.blood_pressure_Gender)} ${
                    if (UserSession.getGender() == Gender.Male) {
                        view.context.getString(R.string.blood_pressure_Male)
                    } else {
                        view.context.getString(R.string.blood_pressure_Female)
                    }
                }"
            }

            else -> {
                SettingsCache.setBirthTime(o as Long)
                binding.tvAge.text = "${view.context.getString(R.string.blood_pressure_Age1)}: ${UserSession.getUsageDays()}"
            }
        }
    }
}
