/*
 * Plays a one-shot cup-filling animation in a full-screen dialog with a native ad, and runs a
 * WaterAction when the dialog closes. initView logs a show event, listens on the progress view's
 * animator through MultiAnimatorListener kind 1, animates progress to 100 and requests the
 * "Water_Drinking" native ad with AdVisibilityListener kind 10. onCreateDialog makes the window
 * full-screen.
 */
package com.bp.healthtracker.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.evtevex.AdHelper
import app.ads.tracking.Agent
import app.anim.addHeightTopEdgeToEdge
import app.window.setWindowInsetsFullScreen
import app.dispatch.AdVisibilityListener
import app.treatment.action.WaterAction
import com.ads.base.model.NativeViewType
import com.bp.healthtracker.databinding.DialogWaterDrinkingBinding
import com.bp.healthtracker.ui.view.constellation.MultiAnimatorListener
import com.frame.mvvm.base.fragment.BaseVbDialogFragment

class WaterDrinkingDialog(private val onDismiss: WaterAction) : BaseVbDialogFragment<DialogWaterDrinkingBinding>() {

    override fun initView(view: View) {
        binding?.apply {
            Agent.logFirebaseEvent("Sum_DrinkingHome_Show")

            layoutNative.root.addHeightTopEdgeToEdge()
            // The listener is added before setProgress starts the animation, so the animation
            // cannot begin before anything is listening.
            layoutContent.progressView.animator.addListener(MultiAnimatorListener(this@WaterDrinkingDialog, 1))
            // The cup fills once; the end of that animation closes the dialog.
            layoutContent.progressView.setProgress(100f, true)
            AdHelper.showNativeMix(
                layoutNative.rlAd, NativeViewType.Native1, "Water_Drinking",
                AdVisibilityListener(10, this, this@WaterDrinkingDialog)
            )
        }
    }

    /**
     * Lets super create the dialog, then applies full-screen insets to its window.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val newDialog = super.onCreateDialog(savedInstanceState)
        newDialog.window?.setWindowInsetsFullScreen(true)
        return newDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Here onDismiss names the WaterAction property, so invoke() runs that action rather than
        // re-entering this method.
        onDismiss.invoke()
    }
}
