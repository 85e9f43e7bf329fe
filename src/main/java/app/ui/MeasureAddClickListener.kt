/*
 * Handles taps in a MeasureAddView: kinds 0 to 2 read the tapped view's tag as a MeasureType and
 * report it to the owner before clearing and hiding, while other kinds only clear and hide.
 */
package app.ui

import android.view.View
import com.bp.healthtracker.ui.view.MeasureAddView
import news.MeasureType

class MeasureAddClickListener(
    val owner: LoadListener,
    val addView: MeasureAddView,
    val kind: Int,
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (kind) {
            0, 1, 2 -> {
                val type = it.tag as MeasureType
                owner.onResult(type)
                owner.onCleared()
                addView.hide()
            }

            else -> {
                owner.onCleared()
                addView.hide()
            }
        }
    }
}
