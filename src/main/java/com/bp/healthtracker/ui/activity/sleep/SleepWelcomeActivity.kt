/*
 * Full-screen welcome screen for sleep tracking. initView sets an immersive layout, launches the
 * init job, wires two clicks and shows a native ad. initData runs the permission-save job off the
 * main thread, and back goes through an interstitial check.
 */
package com.bp.healthtracker.ui.activity.sleep

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.evtevex.AdHelper
import app.healthtracker.callbacks.AdEventDispatcher
import app.healthtracker.callbacks.AdPlaceholderListener
import com.ads.base.model.NativeViewType
import com.ads.base.model.ShowType
import com.bp.healthtracker.databinding.ActivitySleepWelcomeBinding
import com.bp.healthtracker.ui.base.BaseActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.sleep.SavePermissionGrantedJob
import app.sleep.SleepWelcomeClickListener
import sleep.SleepWelcomeInitJob

class SleepWelcomeActivity : BaseActivity<BaseViewModel, ActivitySleepWelcomeBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SleepWelcomeActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 全屏显示
        val decorView = window.decorView
        // OR-ing keeps any flags already set, and LAYOUT_FULLSCREEN lets content draw under the
        // transparent status bar set below.
        val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = decorView.systemUiVisibility or option
        // 透明状态栏
        window.statusBarColor = Color.TRANSPARENT
        // 隐藏标题栏
        actionBar?.hide()

        lifecycleScope.launch { SleepWelcomeInitJob() }

        binding.apply {
            // Both views share SleepWelcomeClickListener and differ only by the kind argument: 0
            // for the bar and 1 for continue.
            llBar.setOnClickListener(SleepWelcomeClickListener(this@SleepWelcomeActivity, 0))
            btnContinue.setOnClickListener(SleepWelcomeClickListener(this@SleepWelcomeActivity, 1))
        }.layoutAdPlaceholder.apply {
            // The apply chain returns binding, so this block runs on its layoutAdPlaceholder and
            // fills rlAd with the native ad.
            AdHelper.showNative(
                rlAd,
                NativeViewType.Native1,
                "Sleep_Welcome",
                ShowType.Mix,
                AdPlaceholderListener(this@SleepWelcomeActivity, 6)
            )
        }

    }


    override fun onBackPressed() {
        // super is not called, so the press is handled only through this ad check and
        // AdEventDispatcher(this, 10).
        AdHelper.checkInterstitialSupplement(
            this,
            "Sleep_Back",
            true,
            AdEventDispatcher(this, 10)
        )
    }

    override fun initData() {
        lifecycleScope.launch(Dispatchers.Default) {
            SavePermissionGrantedJob(this@SleepWelcomeActivity).run()
        }
    }
}
