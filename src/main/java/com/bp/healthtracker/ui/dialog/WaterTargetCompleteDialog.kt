/*
 * Marks reaching the daily water goal in a bottom sheet. It logs a show event, hides the
 * activity's navigation bar, and shows the capacity, the total volume and drinkAmount with a
 * localized suffix. Share goes to UiCallback kind 10, close and not-now go to
 * WaterTargetCompleteClickListener kinds 0 and 1, and every dismissal runs the LazyInitializer.
 */
package com.bp.healthtracker.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import app.ads.tracking.Agent
import app.sleep.UiCallback
import app.dialog.WaterTargetCompleteClickListener
import app.analytics3.SettingsCache
import news.LazyInitializer
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.DialogWaterTargetCompleteBinding
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import loading.debouncedClick

class WaterTargetCompleteDialog(
    private val drinkAmount: Int,
    private val onDismiss: LazyInitializer,
) : BaseVbBottomSheetDialogFragment<DialogWaterTargetCompleteBinding>() {

    override fun initView(view: View) {
        binding?.apply {
            Agent.logFirebaseEvent("Sum_WaterGoalAchieveDialoge_Show")
            val activity = requireActivity()
            val window = activity.window
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            window.navigationBarColor = Color.TRANSPARENT
            activity.actionBar?.hide()


            val capacity = SettingsCache.userWaterCapacity
            val capacityStr = "${capacity}ML"
            // The total is drinkAmount times capacity; for example, 8 and 250 give "2000ML".
            val drinkStr = "${drinkAmount * capacity}ML"

            // getText can return styled text, and the string template flattens it to a plain
            // string.
            val totalDrinkStr = "$drinkAmount${getText(R.string.blood_pressure_Water7)}"
            // tvCapacity gets the total from drinkStr, and tvDrinkAmount gets the single capacity
            // from capacityStr.
            tvCapacity.text = drinkStr
            tvDrinkAmount.text = capacityStr
            tvDrinkInfo.text = totalDrinkStr

            tvShare.debouncedClick(UiCallback(10, this@WaterTargetCompleteDialog, this))
            ivClose.debouncedClick(WaterTargetCompleteClickListener(this@WaterTargetCompleteDialog, 0))
            tvNotNow.debouncedClick(WaterTargetCompleteClickListener(this@WaterTargetCompleteDialog, 1))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The name resolves to the LazyInitializer property, not this method, so the call does not
        // recurse.
        onDismiss.invoke()
    }
}
