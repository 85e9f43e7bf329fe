/*
 * Bottom sheet that guides the user toward Google Fit device authorization. Help opens the study
 * screen, and OK tries to open the Google Fit device settings. Show and every dismissal are logged
 * as events.
 */
package com.bp.healthtracker.business.health.healthconnect.ui

import android.content.DialogInterface
import android.view.View
import app.ads.tracking.logFirebaseEvent
import com.bp.healthtracker.databinding.DialogGoogleFitConnectTipBinding
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import loading.setDebouncedClick

class GoogleFitConnectTipDialog : BaseVbBottomSheetDialogFragment<DialogGoogleFitConnectTipBinding>() {

    override fun initView(view: View) {
        logFirebaseEvent("Google_Device_Authorization_Show")
        binding?.let {
            it.tvHelp.setDebouncedClick {
                GoogleFitStudyActivity.start(requireContext())
            }
            it.tvOk.setDebouncedClick {
                // The sheet stays open unless opening the settings returns Const.OPEN_FAIL. In
                // that case it hands over to the install tip and dismisses itself, which also logs
                // the close event.
                if (gotoDeviceSettings(requireContext(), Const.GOOGLE_FIT_PKG) == Const.OPEN_FAIL) {
                    GoogleInstallTipDialog().show(requireActivity().supportFragmentManager, "GoogleInstallTipDialog")
                    dismiss()
                }
            }
            it.ivClose.setDebouncedClick {
                dismiss()
            }
        }
        // With cancelling turned off, back and outside taps do nothing, so only the close button
        // or a failed settings open dismisses the sheet.
        isCancelable = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        logFirebaseEvent("Google_Device_Authorization_Close_Click")
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
