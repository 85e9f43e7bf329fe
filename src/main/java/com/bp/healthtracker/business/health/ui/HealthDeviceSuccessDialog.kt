/*
 * Bottom sheet whose close icon and OK button both just dismiss it; with isCancelable false,
 * nothing else closes it.
 */
package com.bp.healthtracker.business.health.ui

import android.content.DialogInterface
import android.view.View
import com.bp.healthtracker.databinding.DialogHealthDeviceSucessBinding
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import loading.setDebouncedClick

class HealthDeviceSuccessDialog() :
    BaseVbBottomSheetDialogFragment<DialogHealthDeviceSucessBinding>() {
    override fun initView(view: View) {
        binding?.apply {
            ivClose.setDebouncedClick {
                dismiss()
            }
            tvOk.setDebouncedClick {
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

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
