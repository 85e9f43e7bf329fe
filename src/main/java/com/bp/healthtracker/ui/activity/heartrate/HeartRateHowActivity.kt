/*
 * Explains how to measure heart rate. Both starters build the same intent carrying the entry
 * point. One starts the screen and returns the intent, and the other only returns it for the
 * caller to launch. initView records the entry point, reports a show event with its style and
 * binds the button to ClickCallback number 1.
 */
package com.bp.healthtracker.ui.activity.heartrate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ads.tracking.Agent
import app.heartrate.details.HeartRateEntryPoint
import app.home.callbacks.ClickCallback
import com.bp.healthtracker.databinding.ActivityHeartRateHowBinding
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.bp.healthtracker.ui.viewmodel.PressureViewModel
import loading.setDebouncedClick

class HeartRateHowActivity :
    ToolbarActivity<PressureViewModel, ActivityHeartRateHowBinding>() {
    companion object {
        /**
         * Returns the intent that has just been used to start the screen, for callers that want to
         * reuse it.
         */
        fun startActivity(context: Context, openFrom: HeartRateEntryPoint): Intent {
            val intent = Intent(context, HeartRateHowActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("extra_key_from", openFrom)
            context.startActivity(intent)
            return intent
        }

        /**
         * Nothing is started here; the caller decides how to launch the intent.
         */
        fun getStartActivityIntent(context: Context, openFrom: HeartRateEntryPoint): Intent {
            val intent = Intent(context, HeartRateHowActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("extra_key_from", openFrom)

            return intent
        }
    }

    /**
     * Stays CLICK when the extra is missing or is not a HeartRateEntryPoint.
     */
    var openFrom = HeartRateEntryPoint.CLICK

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(com.bp.healthtracker.R.string.blood_pressure_How)

        val from = intent.getSerializableExtra("extra_key_from")
        if (from is HeartRateEntryPoint) {
            openFrom = from
            // The show event is sent only when a valid entry point arrived, and its style is
            // reported as a parameter.
            Agent.reportEventNoop(
                "HR_HowToUse_Show",
                "Style" to from.style
            )
        }

        binding.tvKnow.setDebouncedClick(ClickCallback(this, 1))
    }
}
