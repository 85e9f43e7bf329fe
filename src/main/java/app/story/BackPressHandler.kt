/*
 * Click listener that calls handleOnBackPressed() on the given callback whenever a view is
 * clicked. Every action value, including unknown ones, leads to the same call.
 */
package app.story

import android.view.View
import androidx.activity.OnBackPressedCallback

class BackPressHandler(
    private val callback: OnBackPressedCallback,
    private val action: Int,
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (action) {
            0 -> callback.handleOnBackPressed()
            1 -> callback.handleOnBackPressed()
            2 -> callback.handleOnBackPressed()
            3 -> callback.handleOnBackPressed()
            else -> callback.handleOnBackPressed()
        }
    }
}
