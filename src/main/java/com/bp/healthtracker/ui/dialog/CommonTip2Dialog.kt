/*
 * Two-button tip dialog that blanks its title, content and both button labels once bound. The
 * close and OK buttons get debounced DismissClickListener handlers on this dialog, told apart by 0
 * and 1.
 */
package com.bp.healthtracker.ui.dialog

import android.content.DialogInterface
import android.view.View
import com.bp.healthtracker.databinding.DialogCommon2TipBinding
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import app.dialog.DismissClickListener
import loading.setDebouncedClick

class CommonTip2Dialog  : BaseVbDialogFragment<DialogCommon2TipBinding>() {
    override fun initView(view: View) {
        binding?.run {
            tvTitle.text = null
            tvContent.text = null
            tvClose.text = null
            tvOk.text = null
            tvClose.setDebouncedClick(
                DismissClickListener(
                    this@CommonTip2Dialog,
                    0
                )
            )
            tvOk.setDebouncedClick(
                DismissClickListener(
                    this@CommonTip2Dialog,
                    1
                )
            )

        }
    }

    /**
     * Adds nothing to the base dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }
}
