/*
 * Permission prompt whose OK button runs onCallBack and then dismisses the dialog, with state loss
 * allowed. Every dismissal, whether by OK or otherwise, then passes the dialog to
 * onDismissCallback when one is set.
 */
package com.bp.healthtracker.ui.dialog

import android.content.DialogInterface
import android.view.View
import com.bp.healthtracker.databinding.DialogCameraPermissionsBinding
import com.frame.mvvm.base.fragment.BaseVbDialogFragment
import loading.setDebouncedClick

class CameraPermissionsDialog(
    onCallBack: () -> Unit,
    onDismissCallback:((CameraPermissionsDialog)->Unit)?
) : BaseVbDialogFragment<DialogCameraPermissionsBinding>() {
    val onCallBack:(() -> Unit)
    var onDismissCallback:((CameraPermissionsDialog)->Unit)?
    init {
        this.onCallBack = onCallBack
        this.onDismissCallback = onDismissCallback
    }

    override fun initView(view: View) {
        this.binding?.run {
            tvOk.setDebouncedClick {
                onCallBack()
                // dismissAllowingStateLoss does not throw if state was already saved. onDismiss,
                // and so onDismissCallback, runs after onCallBack.
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        onDismissCallback?.run {
           invoke(this@CameraPermissionsDialog)
        }
    }
}
