package onboarding

import android.view.View
import app.anim.DateUtils
import app.dialog.DatePickerType
import com.bp.healthtracker.databinding.ActivityGenderSelectVerBinding
import com.bp.healthtracker.ui.activity.GenderSelectVerActivity
import com.bp.healthtracker.ui.dialog.DateSelectDialog
import java.util.Date

/**
 * Birthday picker callbacks of the gender select screen (second layout): mode 0 stores the picked
 * time and shows it, any other mode opens the date dialog at the current birthday.
 */
class BirthdayPickerVerHandler(
    private val activity: GenderSelectVerActivity,
    private val binding: ActivityGenderSelectVerBinding,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                activity.birthTimeMillis = value as Long
                binding.tvAge.text = DateUtils.formatDate(Date(activity.birthTimeMillis), "yyyy.MMM dd")
            }
            else -> {
                value as View
                DateSelectDialog(
                    activity.birthTimeMillis,
                    DatePickerType.Date,
                    BirthdayPickerVerHandler(activity, binding, 0)
                ).showDialog(activity.supportFragmentManager)
            }
        }
    }
}
