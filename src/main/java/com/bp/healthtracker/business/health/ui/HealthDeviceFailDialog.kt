/*
 * Bottom sheet used by showDeviceFailDialog, with close, exit and retry buttons. Each button runs
 * its optional callback and then dismisses. Because isCancelable is false, back presses and
 * outside taps leave it open.
 */
package com.bp.healthtracker.business.health.ui

import android.content.DialogInterface
import android.view.View
import com.bp.healthtracker.databinding.DialogHealthDeviceFailBinding
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import loading.setDebouncedClick

class HealthDeviceFailDialog(
    private val onRetry: (() -> Unit)? = null,
    private val onExit: (() -> Unit)? = null,
    private val onDismiss: (() -> Unit)? = null,
    private val onClose: (() -> Unit)? = null,
) :
    BaseVbBottomSheetDialogFragment<DialogHealthDeviceFailBinding>() {
    override fun initView(view: View) {
        binding?.apply {
            ivClose.setDebouncedClick {
                onClose?.invoke()
                dismiss()
            }
            tvExit.setDebouncedClick {
                onExit?.invoke()
                dismiss()
            }
            tvRetry.setDebouncedClick {
                onRetry?.invoke()
                dismiss()
            }
        }
        isCancelable = false
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view so no reference to destroyed views is kept.
        binding = null
    }

    /**
     * Runs on every dismissal, after the tapped button's callback and before the base dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onDismiss?.invoke()
        super.onDismiss(dialog)
    }
}
