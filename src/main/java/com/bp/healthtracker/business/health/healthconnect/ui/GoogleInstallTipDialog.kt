/*
 * Bottom sheet shown when Google Fit could not be opened. It reports two install states: whether
 * the Google Fit app package is present, and whether the Health Connect SDK status is INSTALLED.
 * Each state selects between the same pair of strings.
 */
package com.bp.healthtracker.business.health.healthconnect.ui

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import app.ads.tracking.logFirebaseEvent
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.DialogGoogleInstallTipBinding
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import healthsync.HealthConnectManager
import healthsync.InstallStatus
import loading.setDebouncedClick

class GoogleInstallTipDialog : BaseVbBottomSheetDialogFragment<DialogGoogleInstallTipBinding>() {

    override fun initView(view: View) {
        binding?.run {
            ivClose.setDebouncedClick {
                dismiss()
            }
            logFirebaseEvent("Google_Device_Not_Installed_Show")
            // If the fragment has no context, both labels keep their layout text.
            context?.apply {
                // getPackageInfo throws NameNotFoundException for an absent package, which becomes
                // false here.
                val hasGoogleFitGms = try {
                    packageManager.getPackageInfo("com.google.android.apps.fitness", PackageManager.GET_ACTIVITIES)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }

                if (hasGoogleFitGms) {

                    tvInstall.text = resources.getString(R.string.blood_pressure_sys_health9)

                } else {
                    tvInstall.text = resources.getString(R.string.blood_pressure_sys_health8)
                }

                // refreshSdkStatus is called each time the sheet is built, so reopening it
                // reflects a newly installed SDK.
                if (HealthConnectManager.refreshSdkStatus() == InstallStatus.INSTALLED) {

                    tvState.text = resources.getString(R.string.blood_pressure_sys_health9)

                } else {
                    tvState.text = resources.getString(R.string.blood_pressure_sys_health8)
                }
            }
        }
        // Only the close icon dismisses the sheet, and onDismiss logs that close.
        isCancelable = false
    }

    override fun onDismiss(dialog: DialogInterface) {
        logFirebaseEvent("Google_Device_Not_Installed_Close_Click")
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
