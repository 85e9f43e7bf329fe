package clicklistener

import android.view.View
import com.weather.ui.dialog.LocationChooseDialog

/**
 * Clicks of the city choice sheet: code 0 closes it, 1 and 2 hand the first or second city to the
 * dialog's callback and then close it.
 */
class ChooseClickListener(private val dialog: LocationChooseDialog, private val code: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        val city = when (code) {
            1 -> dialog.location1Select
            2 -> dialog.location2Select
            else -> null
        }
        if (city != null) {
            dialog.callback?.invoke(city)
        }
        dialog.dismiss()
    }
}
