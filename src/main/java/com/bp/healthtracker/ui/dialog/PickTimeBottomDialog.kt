/*
 * Bottom sheet with a date-time picker that reports the chosen time in milliseconds through
 * onSave, with an optional delete action. Save and delete each run their callback before dismiss.
 * As a result onDismissed, called from onDismiss on every close, comes after them.
 */
package com.bp.healthtracker.ui.dialog

import android.content.DialogInterface
import android.view.View
import androidx.core.content.ContextCompat
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.DialogPickTimeBinding
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment

/** Every argument has a default, so the system can re-create the sheet (a rotation). */
class PickTimeBottomDialog(
    private val initialMillis: Long? = null,
    val onSave: (Long) -> Unit = {},
    private val onDelete: (() -> Unit)? = null,
    private val onDismissed: (() -> Unit)? = null,
    private val backgroundResId: Int? = null
) : BaseVbBottomSheetDialogFragment<DialogPickTimeBinding>() {

    override fun initView(view: View) {
        binding?.apply {
            val themeColor = ContextCompat.getColor(requireContext(), R.color.t1)
            dateTimePicker.setThemeColor(themeColor)
            dateTimePicker.setDividerColor(ContextCompat.getColor(requireContext(), R.color.i1_4))
            dateTimePicker.setTextSize(24, 28)
            // Without initialMillis the picker keeps whatever default it starts with.
            initialMillis?.let {
                dateTimePicker.setDefaultMillisecond(it)
            }
            
            backgroundResId?.let {
                tvSave.setBackgroundResource(it)
            }

            tvSave.setOnClickListener {
                onSave.invoke(dateTimePicker.getMillisecond())
                dismiss()
            }
            
            // onDelete is a private val, so this null check smart-casts it for use inside the
            // click listener; without a callback the button is hidden.
            if (onDelete != null) {
                btnDelete.setOnClickListener {
                    onDelete.invoke()
                    dismiss()
                }
            } else {
                btnDelete.visibility = View.GONE
            }
            
            // Cancel passes no value to anyone, yet onDismissed still fires from onDismiss.
            tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed?.invoke()
    }
}
