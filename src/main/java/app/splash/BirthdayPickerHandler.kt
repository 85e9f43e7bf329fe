package app.splash

import android.view.View
import com.bp.healthtracker.databinding.ActivityGenderSelectBinding
import com.bp.healthtracker.ui.activity.GenderSelectActivity
import com.bp.healthtracker.ui.dialog.DateSelectDialog
import app.anim.DateUtils
import app.dialog.DatePickerType
import java.util.Date

/**
 * Birthday picker callbacks of the gender select screen: mode 0 stores
 * the picked time and shows it, any other mode opens the date dialog.
 */
internal class BirthdayPickerHandler(
    private val activity: GenderSelectActivity,
    private val binding: ActivityGenderSelectBinding,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                // In mode 0, arg must be a Long of epoch millis. Anything else throws
                // ClassCastException.
                activity.birthTimeMillis = arg as Long
                binding.tvAge.text = DateUtils.formatDate(
                    Date(activity.birthTimeMillis),
                    "yyyy.MMM dd"
                )
            }
            else -> {
                // In other modes, arg must be a View. Its value is not used.
                val v = arg as View
                // The dialog opens at the current birthTimeMillis. Its result goes to a mode 0
                // handler, which stores and shows it.
                DateSelectDialog(
                    activity.birthTimeMillis,
                    DatePickerType.Date,
                    BirthdayPickerHandler(activity, binding, mode = 0)
                ).showDialog(activity.supportFragmentManager)
            }
        }
    }
}
