/*
 * Bottom sheet that wraps a date-time picker and returns the chosen instant in milliseconds. The
 * constructor fixes the starting value, the picker layout and columns, and optional bounds.
 * initView configures the picker in that order, tracks each change in currentMillis and hands that
 * value to onClick when OK is tapped. onDismissCallback, set by the caller, runs on every
 * dismissal, including after OK.
 */
package com.bp.healthtracker.ui.dialog

import analytics2.TimeUtils
import android.content.DialogInterface
import android.view.View
import androidx.core.content.ContextCompat
import app.dialog.DatePickerType
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.DialogDateSelectBinding
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import loading.setDebouncedClick

/**
 * Date/DateTimePickerDialog
 */
class DateSelectDialog(
    private val defaultMillisecond: Long,
    private val showType: DatePickerType,
    private val onClick: (millis: Long) -> Unit,
    private val allowFuture: Boolean = false,
    private val minMillis: Long? = null,
) : BaseVbBottomSheetDialogFragment<DialogDateSelectBinding>() {

    /**
     * Set by the caller after construction; onDismiss invokes it however the sheet closed.
     */
    var onDismissCallback: (() -> Unit)? = null
    /**
     * Starts at defaultMillisecond, so tapping OK without touching the picker returns the starting
     * value.
     */
    private var currentMillis: Long = defaultMillisecond

    override fun initView(view: View) {
        binding?.apply {
            // Each picker type gets its own layout and a matching array of column indices. Any
            // type other than Date and Time_HHMM falls through to the last layout with all five
            // indices.
            when (showType) {
                DatePickerType.Date -> {
                    dateTimePicker.setLayout(R.layout.layout_picker_ymd)
                    dateTimePicker.setDisplayType(
                        intArrayOf(
                            0,
                            1,
                            2
                        )
                    )
                }
                DatePickerType.Time_HHMM -> {
                    dateTimePicker.setLayout(R.layout.layout_picker_hhmm)
                    dateTimePicker.setDisplayType(
                        intArrayOf(
                            3,
                            4
                        )
                    )
                }
                else -> {
                    dateTimePicker.setLayout(R.layout.layout_picker_ymdhm)
                    dateTimePicker.setDisplayType(
                        intArrayOf(
                            0,
                            1,
                            2,
                            3,
                            4
                        )
                    )
                }
            }

            dateTimePicker.setDefaultMillisecond(defaultMillisecond)
            dateTimePicker.setThemeColor(ContextCompat.getColor(requireContext(), R.color.t1))
            dateTimePicker.setDividerColor(ContextCompat.getColor(requireContext(), R.color.i1_4))
            dateTimePicker.setTextSize(24, 28)

            // Bounds apply only to the Date type. Without allowFuture the latest selectable
            // instant is the current time, and minMillis, when given, sets the earliest. The other
            // types get no bounds.
            when (showType) {

                DatePickerType.Date -> {
                    if (!allowFuture) {
                        dateTimePicker.setMaxMillisecond(TimeUtils.now())
                    }
                    minMillis?.let { dateTimePicker.setMinMillisecond(it) }
                }
                else -> {}
            }

            // Apart from its initializer, this listener is the only writer of currentMillis.
            dateTimePicker.setOnDateTimeChangedListener { millisecond ->
                currentMillis = millisecond
            }

            // onClick runs before dismiss, so the caller receives the value before
            // onDismissCallback fires.
            tvOk.setDebouncedClick {
                onClick(currentMillis)
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }
}
