/*
 * A breathing settings screen that its caller opens for a result. The caller's launcher starts it.
 * initData runs SettingsLoadTask in the lifecycle scope, and initView sets up full-screen bars and
 * wires each control. Every control gets a SettingClickHandler built with this activity and a
 * different number. Any close that goes through finish reports RESULT_OK to the caller.
 */
package com.bp.healthtracker.ui.activity.breath

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import app.anim.WindowInsetsHelper
import app.log.AdPreferenceCodec
import breathe.BreatheSettingClickListener as SettingClickHandler
import breathe.SettingsLoadTask
import com.bp.healthtracker.databinding.ActivityBreatheSettingBinding
import com.bp.healthtracker.ui.base.BaseActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import loading.setDebouncedClick

class BreatheSettingActivity : BaseActivity<BaseViewModel, ActivityBreatheSettingBinding>() {
    companion object {
        /**
         * The caller must register the launcher, and the result reaches that launcher's callback
         * rather than coming back from this call.
         */
        fun start(context: Context, resultLauncher: ActivityResultLauncher<Intent>) {
            resultLauncher.launch(Intent(context, BreatheSettingActivity::class.java))
        }
    }

    override fun finish() {
        // This is set before super.finish so the result goes out with the close. The Intent
        // carries no extras, so the caller only learns that the screen closed with OK.
        setResult(RESULT_OK, Intent())
        super.finish()
    }

    override fun initData() {
        // The load is tied to the activity lifecycle, so it is cancelled if the screen is
        // destroyed first.
        lifecycleScope.launch(block = SettingsLoadTask(this@BreatheSettingActivity))
    }

    override fun initView(savedInstanceState: Bundle?) {
        AdPreferenceCodec.setLightStatusBar(this, false)
        WindowInsetsHelper.hideSystemBars(this)
        WindowInsetsHelper.applyTopMargin(binding.ivBack, 0)
        binding.ivBack.setDebouncedClick { finish() }

        // One handler class serves all five controls: 1 and 2 for the two text options, 3 to 5 for
        // the switches.
        binding.tvBalance.setDebouncedClick(SettingClickHandler(this, 1))

        binding.tvFse.setDebouncedClick(SettingClickHandler(this, 2))

        binding.switchSound.setDebouncedClick(SettingClickHandler(this, 3))
        binding.switchVibration.setDebouncedClick(SettingClickHandler(this, 4))
        binding.switchScreen.setDebouncedClick(SettingClickHandler(this, 5))
    }
}
