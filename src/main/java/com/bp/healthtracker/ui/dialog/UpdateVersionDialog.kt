/*
 * Shows a dialog built on BaseVbDialogFragment, not a bottom sheet, bound to
 * DialogUpdateVersionBinding, with all setup in initView.
 */
package com.bp.healthtracker.ui.dialog

import android.view.View
import com.bp.healthtracker.databinding.DialogUpdateVersionBinding
import com.frame.mvvm.base.fragment.BaseVbDialogFragment

class UpdateVersionDialog : BaseVbDialogFragment<DialogUpdateVersionBinding>() {
    override fun initView(view: View) {
        binding?.apply {
            throw NullPointerException()
        }
    }

}
