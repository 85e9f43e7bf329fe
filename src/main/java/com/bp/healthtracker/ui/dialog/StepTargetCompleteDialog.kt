/*
 * Marks reaching the daily step goal in a bottom sheet. It logs a show event, hides the activity's
 * navigation bar, and fills a progress bar, a step figure and a calorie figure from
 * StepCountService and SettingsCache. Share goes to UiCallback kind 9, close and not-now go to
 * StepTargetCompleteClickListener kinds 0 and 1, and every dismissal runs onDismiss.
 */
package com.bp.healthtracker.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import app.ads.tracking.Agent
import app.sleep.UiCallback
import app.dialog.StepTargetCompleteClickListener
import com.bp.healthtracker.step.StepCountService
import app.math.NumberUtils
import app.analytics3.SettingsCache
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.DialogStepTargetCompleteBinding
import com.facebook.appevents.h
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import loading.debouncedClick

class StepTargetCompleteDialog(
    private val onDismiss: () -> Unit,
) : BaseVbBottomSheetDialogFragment<DialogStepTargetCompleteBinding>() {


    override fun initView(view: View) {
        mViewBinding?.apply {
            Agent.logFirebaseEvent("Sum_StepGoalAchieveDialoge_Show")

            val activity = requireActivity()
            val window = activity.window
            // The flags are ORed onto the existing ones, so earlier activity flags stay set, and
            // nothing here clears them when the sheet closes.
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            window.navigationBarColor = Color.TRANSPARENT
            activity.actionBar?.hide()


            // Both values become floats for the progress bar, and the count is not capped at the
            // target here.
            val stepCount = StepCountService.currentStepCount.toFloat()
            val target = SettingsCache.stepTarget
            pb.setMaxValues(target.toFloat())
            pb.setCurrentValues(stepCount)

            tvStepGoal.text = getString(R.string.blood_pressure_Step3)
            tvRoundBreakTime.text = getString(R.string.blood_pressure_Step4)
            // tvSegment shows the same NumberUtils.round(stepCount) value that the calorie line
            // multiplies.
            tvSegment.text = NumberUtils.round(stepCount).toString()
            val weight = SettingsCache.userWeight
            // NumberUtils.round gives the walked distance in km; km × weight × 1.036 goes to h.m
            // with 2, e.g. 1000 steps of 68 cm at weight 60 give 0.68 × 60 × 1.036 = 42.27.
            tvCalorie.text =
                h.m(NumberUtils.round(stepCount) * weight * 1.036f, 2).toString()
            tvShare.debouncedClick(UiCallback(9, this@StepTargetCompleteDialog, this))
            ivClose.debouncedClick(StepTargetCompleteClickListener(this@StepTargetCompleteDialog, 0))
            tvNotNow.debouncedClick(StepTargetCompleteClickListener(this@StepTargetCompleteDialog, 1))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Inside the override, the name onDismiss resolves to the constructor's lambda property,
        // so this calls that lambda and does not recurse.
        onDismiss.invoke()
    }
}
