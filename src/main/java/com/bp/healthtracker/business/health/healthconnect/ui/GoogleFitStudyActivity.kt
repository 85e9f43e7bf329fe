/*
 * Help screen for connecting Google Fit, shown full screen with the system bars hidden. Both the
 * system back gesture and the back icon end in finish(). The back icon calls the registered
 * callback directly rather than duplicating the finish call.
 */
package com.bp.healthtracker.business.health.healthconnect.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import app.anim.WindowInsetsHelper
import app.util.setLightStatusBar
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityGoogleFitStydyBinding
import com.bp.healthtracker.ui.base.BaseActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import loading.setDebouncedClick

class GoogleFitStudyActivity : BaseActivity<BaseViewModel, ActivityGoogleFitStydyBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, GoogleFitStudyActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setLightStatusBar(isDarkMode().not())
        WindowInsetsHelper.hideSystemBars(this)
        // Keeps the back icon below the hidden status bar area by applying a top inset margin.
        WindowInsetsHelper.applyTopMargin(binding.ivBack, 0)
        val callback = onBackPressedDispatcher.addCallback {
            finish()
        }
        binding.ivBack.setDebouncedClick {
            callback.handleOnBackPressed()
        }
        // All five labels use the same string followed by two spaces and a step number, so tv3
        // reads as that string plus "  3".
        binding.tv1.text =
            "${resources.getString(R.string.blood_pressure_Google_Fit_Connect2)}${"  "}1"
        binding.tv2.text =
            "${resources.getString(R.string.blood_pressure_Google_Fit_Connect2)}${"  "}2"
        binding.tv3.text =
            "${resources.getString(R.string.blood_pressure_Google_Fit_Connect2)}${"  "}3"
        binding.tv4.text =
            "${resources.getString(R.string.blood_pressure_Google_Fit_Connect2)}${"  "}4"
        binding.tv5.text =
            "${resources.getString(R.string.blood_pressure_Google_Fit_Connect2)}${"  "}5"
    }

}
