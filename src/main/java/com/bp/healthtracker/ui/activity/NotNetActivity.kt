/*
 * Shows a full-screen screen for when the network is down, which the user cannot leave with the
 * back button. Its button opens the system wireless settings. Each time the screen returns to the
 * front it checks isDeviceAvailable, and once that is true it either restarts the app flow or
 * simply closes.
 */
package com.bp.healthtracker.ui.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import app.ads.tracking.logFirebaseEvent
import loading.setDebouncedClick
import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.databinding.ActivityNotNetBinding
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.base.BaseActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import device.isDeviceAvailable
import immersive.ImmersiveWindow

class NotNetActivity :
    BaseActivity<BaseViewModel, ActivityNotNetBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        ImmersiveWindow.makeImmersive(window)
        logFirebaseEvent("FullScreen_Not_Net_Show")
        binding.tvGo.setDebouncedClick {
            // The activity is started from the application object rather than from this activity,
            // so FLAG_ACTIVITY_NEW_TASK is needed; Android requires it when a non-activity context
            // starts an activity.
            PressureApp.INSTANCE.startActivity(
                Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    override fun onBackPressed() {
        // Back press is ignored on this screen.
    }

    override fun onResume() {
        super.onResume()
        if (isDeviceAvailable()) {
            // When MainActivity.isDestroy is set, the flow restarts through SplashActivity and
            // this screen's extras are passed along. Otherwise finishing is enough to reveal the
            // screen underneath.
            if (MainActivity.isDestroy) {
                Intent().apply {
                    setClass(this@NotNetActivity, SplashActivity::class.java)
                    this.putExtras(intent)
                    startActivity(this)
                    finish()
                }
            } else {
                finish()
            }
        }
    }
}
