/*
 * Shows a placeholder screen whose toolbar title is the From extra. Users without a valid VIP
 * session see a reward entry that logs an event and opens the payment flow, while VIP users get a
 * different content text instead. The first back press shows an interstitial ad, picked by whether
 * From equals the walk string. Closing the ad sets finish and repeats back, which then reaches the
 * default handling.
 */
package com.bp.healthtracker.ui.activity.medication

import com.bp.healthtracker.pay.PayManager
import app.api.UserSession
import app.evtevex.AdHelper
import app.ads.tracking.Agent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityDevelopingBinding
import com.bp.healthtracker.ui.base.ToolbarActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DevelopingActivity : ToolbarActivity<BaseViewModel, ActivityDevelopingBinding>() {

    companion object {
        fun start(context: Context, from: String) {
            Intent(context, DevelopingActivity::class.java).apply {
                putExtra("From", from)
                context.startActivity(this)
            }
        }
    }

    /**
     * Stays false until an interstitial has closed. After that, back goes to the default handling.
     */
    var finish = false

    override fun initView(savedInstanceState: Bundle?) {
        val from = intent.getStringExtra("From").orEmpty()
        setToolbarTitle(from)
        binding.llReward.visibility = if (!UserSession.isVipValid()) View.VISIBLE else View.GONE
        if (binding.llReward.visibility != View.VISIBLE) {
            binding.tvContent.setText(R.string.blood_pressure_staytunedcontent1)
        }
        binding.llReward.setOnClickListener {
            // The event name carries the From extra, so each entry screen logs under its own name.
            Agent.logFirebaseEvent("vip_${from}")
            PayManager.contributionInfo(this, false)
        }
        lifecycleScope.launch(Dispatchers.IO) {
        }
    }

    override fun onBackPressed() {
        // After the ad closes, leave through the normal back path
        val onAdClosed = {
            finish = true
            onBackPressed()
        }
        if (finish) {
            super.onBackPressed()
        } else if (getString(R.string.blood_pressure_walk) == intent.getStringExtra("From")) {
            AdHelper.showInterstitial(this, "Health_StepCounter_Back", onAdClosed)
        } else {
            AdHelper.showInterstitial(this, "Health_Sleep_Back", onAdClosed)
        }
    }
}
