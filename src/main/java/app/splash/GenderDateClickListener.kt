/*
 * One class plays two roles, chosen by index. With 0 it handles a click by opening a date dialog
 * that starts at the activity's current birth time. With any other index it serves as that
 * dialog's result callback and stores and shows the chosen date.
 */
package app.splash

import android.view.View
import app.anim.DateUtils
import app.dialog.DatePickerType
import com.bp.healthtracker.databinding.ActivityGenderSelectVerBinding
import com.bp.healthtracker.ui.activity.GenderSelectVerActivity
import com.bp.healthtracker.ui.dialog.DateSelectDialog
import java.util.Date

class GenderDateClickListener(
    private val activity: GenderSelectVerActivity,
    private val binding: ActivityGenderSelectVerBinding,
    private val index: Int
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (index) {
            0 -> {
                var itView = it as View?
                with(binding) {
                    with(activity) {
                        // The callback passed to the dialog is a new instance with index 1, so the
                        // picked value comes back through the else branch below.
                        DateSelectDialog(
                            birthTimeMillis,
                            DatePickerType.Date,
                            GenderDateClickListener(this, binding,1)
                        ).showDialog(supportFragmentManager)
                    }
                }
            }
            else -> {
                // The argument must be a Long of epoch milliseconds, and anything else throws
                // ClassCastException. The value is written to the activity first, and the age
                // label is then rebuilt from it.
                activity.birthTimeMillis = it as Long
                binding.apply {
                    tvAge.text = DateUtils.formatDate(
                        Date(activity.birthTimeMillis),
                        "yyyy.MMM dd"
                    )
                }
            }
        }
    }
}
