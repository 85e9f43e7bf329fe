/*
 * Dialog bound to the common time-picker layout. initView runs only on a non-null binding, creates
 * empty minute and second lists, and splits a selected time at colons.
 */
package com.bp.healthtracker.ui.dialog

import android.view.View
import com.bp.healthtracker.databinding.DialogCommonTimePickerBinding
import com.frame.mvvm.base.fragment.BaseVbDialogFragment

class CommonTimePickerDialog : BaseVbDialogFragment<DialogCommonTimePickerBinding>() {
    override fun initView(view: View) {
        binding?.run {
            val minuteList = ArrayList<Any?>()
            val secondList = ArrayList<Any?>()
            // No time is ever set here, so splitting it fails.
            val selectedTime: String? = null
            val parts = selectedTime!!.split(":")
            throw NullPointerException()
        }
    }
}
