/*
 * Bottom sheet bound to the common bottom-menu layout. initView acts only when the binding is
 * non-null, and onDismiss adds nothing beyond the base handling.
 */
package com.bp.healthtracker.ui.dialog

import android.content.DialogInterface
import android.view.View
import com.bp.healthtracker.databinding.DialogCommonBottomMenuBinding
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment

class CommonBottomMenuDialog  : BaseVbBottomSheetDialogFragment<DialogCommonBottomMenuBinding>() {
    override fun initView(view: View) {
        binding?.run {
            // Always fails once the view is bound.
            throw NullPointerException()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
