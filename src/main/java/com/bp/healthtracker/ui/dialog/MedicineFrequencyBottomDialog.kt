/*
 * Bottom sheet for picking how often a medicine is taken from four Frequency values. Each button
 * passes its value to onSel and closes the sheet. The current value is drawn in the selected
 * colour and the others in the default colour. onSel runs before dismiss, so the choice reaches
 * the caller even though the sheet closes right after.
 */
package com.bp.healthtracker.ui.dialog

import android.content.DialogInterface
import android.view.View
import androidx.core.content.ContextCompat
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.DialogMedicineFrequencyBinding
import com.bp.healthtracker.db.entity.Frequency
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import sensor.AppContextProvider

/** Every argument has a default, so the system can re-create the sheet (a rotation). */
class MedicineFrequencyBottomDialog(
    private val curFrequency: Frequency = Frequency.EVERY_DAY,
    private val onSel: (Frequency) -> Unit = {}
) : BaseVbBottomSheetDialogFragment<DialogMedicineFrequencyBinding>() {

    val onDismissCallback: (() -> Unit)? = null

    override fun initView(view: View) {
        binding?.apply {
            btnEveryDay.setOnClickListener {
                onSel(Frequency.EVERY_DAY)
                dismiss()
            }
            btnInterval.setOnClickListener {
                onSel(Frequency.INTERVAL)
                dismiss()
            }
            btnWorkday.setOnClickListener {
                onSel(Frequency.WORKDAY)
                dismiss()
            }
            btnWeekend.setOnClickListener {
                onSel(Frequency.WEEKEND)
                dismiss()
            }
        }

        // Colours are resolved from the application context, so they do not depend on the
        // fragment's own context.
        val allColor = ContextCompat.getColor(AppContextProvider.application(), R.color.t1)
        val selectedColor = ContextCompat.getColor(AppContextProvider.application(), R.color.c5)

        binding?.apply {
            // All four buttons are reset first, so exactly one ends up highlighted.
            btnEveryDay.setTextColor(allColor)
            btnInterval.setTextColor(allColor)
            btnWorkday.setTextColor(allColor)
            btnWeekend.setTextColor(allColor)
            // For example, with curFrequency WORKDAY, btnWorkday ends in c5 and the other three
            // stay t1.
            when (curFrequency) {
                Frequency.EVERY_DAY -> {
                    btnEveryDay.setTextColor(selectedColor)
                }

                Frequency.WORKDAY -> {
                    btnWorkday.setTextColor(selectedColor)
                }

                Frequency.WEEKEND -> {
                    btnWeekend.setTextColor(selectedColor)
                }

                Frequency.INTERVAL -> {
                    btnInterval.setTextColor(selectedColor)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}
