/*
 * Opens a time picker for a MeasureAttrView on click: it first runs onConfirm, then shows a
 * DateSelectDialog in Time mode starting at initialTime, and forwards the picked milliseconds to
 * an ActionLambda built from the callback and binding.
 */
package app.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bp.healthtracker.databinding.LayoutMeasureAttrBinding
import com.bp.healthtracker.ui.dialog.DateSelectDialog
import com.bp.healthtracker.ui.view.MeasureAttrView
import app.dialog.DatePickerType
import app.dispatch.ActionLambda
import kotlin.jvm.functions.Function1

class MeasureAttrDateClickListener(
    val onConfirm: () -> Unit,
    val initialTime: Long,
    val attrView: MeasureAttrView,
    val callback: Function1<Long, Unit>,
    val binding: LayoutMeasureAttrBinding,
) : (View) -> Unit {
    override fun invoke(it: View) {
        onConfirm()
        val onPicked = ActionLambda(24, callback, binding)
        DateSelectDialog(
            initialTime, DatePickerType.Time,
            { millis -> onPicked.invoke(millis) }
        ).showDialog((attrView.context as AppCompatActivity).supportFragmentManager)
    }
}
