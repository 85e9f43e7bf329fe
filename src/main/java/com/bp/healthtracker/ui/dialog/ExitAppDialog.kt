/*
 * Confirmation dialog shown before leaving: Cancel closes it, Exit finishes the host activity, and
 * a native ad is loaded into the dialog's ad slot. The binding is inflated in onCreate, before
 * onCreateView returns its root. That order means mViewBind is ready when onViewCreated wires the
 * buttons.
 */
package com.bp.healthtracker.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.evtevex.AdHelper
import com.ads.base.model.NativeViewType
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.DialogExitAppBinding
import com.frame.mvvm.base.fragment.BaseDialogFragment

/**
 * Built with ExitAppDialog(); the system uses the same no-argument constructor to restore it.
 */
class ExitAppDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreate; reading it before then throws because it is lateinit.
     */
    lateinit var mViewBind: DialogExitAppBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before the dialog is built, which is when a DialogFragment style must
        // be set to take effect.
        setStyle(STYLE_NORMAL, R.style.CommonDialogStyle)
        mViewBind = DialogExitAppBinding.inflate(layoutInflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mViewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBind.apply {
            btnCancel
                .setOnClickListener {
                    dismiss()
                }
            btnExit.setOnClickListener {
                // Finishing the activity also tears down this dialog with it.
                requireActivity().finish()
            }
            // When the native ad shows, the ad container switches to the translucent background.
            AdHelper.showNativeMix(nativeAd.rlAd, NativeViewType.Native8, "exit_app", {
                    nativeAdContent.root.setBackgroundResource(R.drawable.ads_bg_translucent)
                })
        }
    }
}
