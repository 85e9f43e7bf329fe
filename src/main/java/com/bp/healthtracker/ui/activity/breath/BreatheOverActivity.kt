/*
 * Shows the screen that follows a breathing session, opened through start with an isToPause flag
 * carried as an intent extra. On setup it hides the system bars and either plays a rhythm through
 * the lazily created breathe controller when sound is enabled, or, with sound off, resumes the
 * shared media model if the flag is set. Three views get debounced click handlers of one action
 * type, told apart by index 0 to 2. On destroy it cancels both animations and releases the
 * controller's player.
 */
package com.bp.healthtracker.ui.activity.breath

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.torvimex.ObjectFactory
import app.anim.WindowInsetsHelper
import app.App
import app.log.AdPreferenceCodec
import app.media2.BreatheConfig
import app.media2.BreatheRhythm

import breathe.BreatheOverClickAction
import breathe.BreatheStartAction

import com.bp.healthtracker.databinding.ActivityBreatheOverBinding
import com.bp.healthtracker.ui.base.BaseActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel

import loading.onDebounceClick

import news.BreathPhase
import news.BreatherSettings

class BreatheOverActivity : BaseActivity<BaseViewModel, ActivityBreatheOverBinding>() {
    /**
     * Built on first access; because onDestroy reads it, the controller is created at that point
     * even when sound was off.
     */
    private val breatheController: BreatheConfig by lazy { ObjectFactory(7)() as BreatheConfig }

    companion object {
        fun start(context: Context, isToPause: Boolean) {
            val intent = Intent(context, BreatheOverActivity::class.java)
            intent.putExtra("isToPause", isToPause)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        AdPreferenceCodec.setLightStatusBar(this, false)
        WindowInsetsHelper.hideSystemBars(this)
        WindowInsetsHelper.applyTopMargin(binding.ivBack, 0)
        // Falls back to false when the extra is absent, so a caller that skips start gets the
        // non-pause path.
        val isToPause = intent.getBooleanExtra("isToPause", false)
        if (BreatherSettings.soundEnabled) {
            val phase = BreathPhase.INHALE
            // The flag is handed to the start action rather than acted on here, so this branch
            // never calls resume itself.
            breatheController.play(BreatheRhythm.of(5), BreatheStartAction(isToPause))
        } else if (isToPause) {
            App.mediaModel.resume()
        }
        // One action class serves all three views; the integer picks the behaviour for each view.
        binding.ivBack.onDebounceClick(BreatheOverClickAction(this, 0))
        binding.tvOver.onDebounceClick(BreatheOverClickAction(this, 1))
        binding.clHeart.onDebounceClick(BreatheOverClickAction(this, 2))
    }

    override fun onDestroy() {
        binding.animationView1.cancelAnimation()
        binding.animationView2.cancelAnimation()
        breatheController.player.release()
        super.onDestroy()
    }
}
