/*
 * Shows a guide to measuring heart rate, in one of two layouts chosen by the boolean extra that
 * startHeartRateGuidActivity sets. With the extra true, the toolbar is shown; otherwise the page
 * title is. It logs a show event and passes the "know" button to HeartRateGuidActionHandler number
 * 0.
 */
package com.bp.healthtracker.ui.activity.heartrate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ads.tracking.Agent
import app.heartrate.details.HeartRateGuidActionHandler
import com.bp.healthtracker.databinding.ActivityHeartRateGuidBinding
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.bp.healthtracker.ui.viewmodel.PressureViewModel
import loading.setDebouncedClick

class HeartRateGuidActivity :
    ToolbarActivity<PressureViewModel, ActivityHeartRateGuidBinding>() {

    companion object {
        fun startHeartRateGuidActivity(context: Context, isRequestPer: Boolean = true) {
            val intent = Intent(context, HeartRateGuidActivity::class.java)
            // Starting an activity from a non-Activity context needs NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("key_is_request_per", isRequestPer)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra counts as true, the same as the starter's default, so the toolbar layout
        // is used.
        if (intent.getBooleanExtra("key_is_request_per", true)) {
            setToolbarTitle(getString(com.bp.healthtracker.R.string.blood_pressure_How))
            binding.tvTitle.visibility = View.GONE
        } else {
            binding.tvTitle.visibility = View.VISIBLE

            // The toolbar is hidden, leaving the page's own title as the only heading.
            mToolbarBinding.toolbar.visibility = View.GONE
        }

        Agent.logFirebaseEvent("HR_Guid_Show")
        binding.tvKnow.setDebouncedClick(HeartRateGuidActionHandler(this, 0))
    }
}
