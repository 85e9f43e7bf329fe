/*
 * Asks for the activity recognition permission in a bottom sheet and checks for the grant each
 * time the fragment resumes. initView logs a show event chosen by whether from is SLEEP. It wires
 * the open and close buttons to StepPermissionClickListener kinds 0 and 1, and backgroundRes and
 * tipText restyle the open button and tip when they are set. onResume asks u_2.h about
 * ACTIVITY_RECOGNITION and, on true, logs the matching opened event, runs onGranted and dismisses.
 */
package com.bp.healthtracker.ui.dialog

import android.view.View
import app.ads.tracking.Agent
import app.dialog.PermissionSource
import app.dialog.StepPermissionClickListener
import com.bp.healthtracker.databinding.DialogStepPerGuideBinding
import com.frame.mvvm.base.Ktx
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import com.google.firebase.messaging.u_2
import loading.debouncedClick

class StepPermissionGuideDialog(
    val onClick: () -> Unit,
    private val backgroundRes: Int? = null,
    private val onGranted: (() -> Unit)? = null,
    val from: PermissionSource
) : BaseVbBottomSheetDialogFragment<DialogStepPerGuideBinding>() {

    /**
     * Set this before initView runs; a later assignment does not update tvTip.
     */
    var tipText: String? = null

    override fun initView(view: View) {
        if (from == PermissionSource.SLEEP) {
            Agent.logFirebaseEvent("Health_Permission_Show")
        }else {
            Agent.logFirebaseEvent("Sum_HealthPermissionDialoge_Show")
        }
        mViewBinding?.apply {
            // 设置点击监听器
            tvOpen.debouncedClick(StepPermissionClickListener(this@StepPermissionGuideDialog, 0))

            ivClose.debouncedClick(StepPermissionClickListener(this@StepPermissionGuideDialog, 1))
            backgroundRes?.let { tvOpen.setBackgroundResource(it) }
            tipText?.let{tvTip.text = it}
        }

    }


    override fun onResume() {
        super.onResume()
        // Any exception from the check, the logging or onGranted is swallowed, and the sheet then
        // stays open until the next resume.
        try {
            val application = Ktx.appContext
            val granted = u_2.h(application, "android.permission.ACTIVITY_RECOGNITION")
            if (granted) {
                if (from == PermissionSource.SLEEP) {
                    Agent.logFirebaseEvent("Health_Permission_Opened")
                }else {
                    Agent.logFirebaseEvent("Sum_HealthPermission_Opened")
                }
                // Invoke callbacks before dismissing
                onGranted?.invoke()
                dismiss()
            }
        } catch (ignored: Exception) {
        }
    }
}
