package com.bp.healthtracker.ui.activity.medication

import android.view.View
import app.anim.DateUtils
import com.bp.healthtracker.databinding.DialogPickDateBinding
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import java.util.Calendar

/**
 * Bottom sheet for a treatment date. It opens on [start] (the treatment's start day) and hands
 * the start of the picked day to [onPick] on save. [end] is the current end date, below zero
 * when there is none.
 */
class PickDateBottomDialog(
    private val unit: TimeUnit,
    private val start: Long,
    private val end: Long,
    private val onPick: (Long) -> Unit,
) : BaseVbBottomSheetDialogFragment<DialogPickDateBinding>() {

    override fun initView(view: View) {
        binding?.apply {
            val calendar = Calendar.getInstance().apply { timeInMillis = start }
            datePicker.updateDate(
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            tvSave.setOnClickListener {
                val picked = Calendar.getInstance().apply {
                    set(datePicker.year, datePicker.month, datePicker.dayOfMonth, 0, 0, 0)
                }
                onPick(DateUtils.startOfDay(picked.timeInMillis))
                dismiss()
            }
            tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }
}
