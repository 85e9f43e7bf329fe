/*
 * Runs one guided breathing session: a three-second countdown, then a timed sequence of steps,
 * then the end screen. The type and duration arrive as enum ordinals in the intent. The steps are
 * built from them as (seconds, text resource, sound id) triples, and each is shown with an
 * optional sound and vibration. If media is already playing at start it is paused, and that fact
 * goes to BreatheOverActivity as keepScreenOn. The keep-screen-on window flag is held only between
 * onResume and onPause, and only when the setting allows it.
 */
package com.bp.healthtracker.ui.activity.breath

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import app.App
import app.anim.applyTopMargin
import app.anim.hideSystemBars
import app.media.player.PlayerController
import app.media2.BreatheConfig as BreatheSoundPlayer
import app.media2.SoundFilePaths
import app.util.setLightStatusBar
import com.bp.healthtracker.databinding.ActivityBreatheGoBinding
import com.bp.healthtracker.ui.base.BaseActivity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import loading.click
import news.BalanceStep
import news.BreatheType
import news.BreatherSettings
import news.BreatherType
import news.DurType
import vibration.VibrationHelper

class BreatheGoActivity : BaseActivity<BaseViewModel, ActivityBreatheGoBinding>() {
    companion object {
        fun start(context: Context, breatherType: BreatherType, durType: DurType) {
            context.startActivity(Intent(context, BreatheGoActivity::class.java).apply {
                putExtra(breatherTypeKey, breatherType.ordinal)
                putExtra(durTypeKey, durType.ordinal)
            })
        }

        private const val breatherTypeKey = "KEY_BREATHER_TYPE"
        private const val durTypeKey = "KEY_DUR_TYPE"
    }

    override fun initView(savedInstanceState: Bundle?) {
        setLightStatusBar(false)
        hideSystemBars()
        binding.w.applyTopMargin(0)
        // Ordinals map back by index into values(). A missing extra gives the first constant, and
        // an index past the end throws.
        breatherType = BreatherType.values()[intent.getIntExtra(breatherTypeKey, 0)]
        durType = DurType.values()[intent.getIntExtra(durTypeKey, 0)]

        val onBackPressedCallback = onBackPressedDispatcher.addCallback{
            finish()
        }

        // Both on-screen buttons run the back callback directly, so they close the screen the same
        // way system back does.
        binding.w.click {
            onBackPressedCallback.handleOnBackPressed()
        }

        binding.B.click {
            onBackPressedCallback.handleOnBackPressed()
        }

        com.bumptech.glide.f.p("BreatheGoActivity===============开始", "PressureLog")
        // Countdown and breathing run one after the other, then the session's end screen opens.
        // Leaving the activity cancels the scope, which stops the pending delays.
        lifecycleScope.launch {
            runReadyCountdown()
            runBreathing()
            BreatheOverActivity.start(this@BreatheGoActivity, keepScreenOn)
            finish()
        }
        // keepScreenOn is read only after both session phases finish, so setting it here, after
        // the launch, still reaches BreatheOverActivity.
        val mediaModel = App.mediaModel
        val isPlay = PlayerController.isMediaPlaying()
        if (isPlay) {
            keepScreenOn = true
            mediaModel.pause()
        }
    }

    /**
     * 倒计时
     * */
    private suspend fun runReadyCountdown() {
        com.bumptech.glide.f.p("BreatheGoActivity===============开始准备", "PressureLog")
        if(BreatherSettings.soundEnabled){
            soundPlayer.play(SoundFilePaths.getSoundFilePath(1)) {}
        }
        // Shows 3, 2, 1 for one second each and then hides the countdown view, so breathing starts
        // about three seconds in.
        var secondsLeft = 3
        while (secondsLeft > 0) {
            binding.A.text = "$secondsLeft"
            delay(1000)
            secondsLeft--
        }
        binding.v.visibility = View.GONE
        com.bumptech.glide.f.p("BreatheGoActivity===============结束准备", "PressureLog")
    }

    private suspend fun runBreathing() {
        com.bumptech.glide.f.p("BreatheGoActivity===============开始呼吸", "PressureLog")
        binding.u.visibility = View.VISIBLE
        if (breatherType == BreatherType.TYPE_BALANCE) {
            binding.x.setAnimation("balanced_breathing.json")
        } else if (breatherType == BreatherType.TYPE_FSE) {
            binding.x.setAnimation("478breathing_method.json")
        }
        binding.x.playAnimation()

        // Each round adds every step constant once, so R rounds of N constants give R×N steps.
        // Balance steps last 4 s each, 4·R·N seconds in all, while FSE steps use each constant's
        // own seconds. Any other type leaves the list empty, and the session ends right after the
        // countdown.
        val stepList = ArrayList<Triple<Int, Int, Int>>()
        if (breatherType == BreatherType.TYPE_BALANCE) {
            repeat(durType.balanceRounds) {
                BalanceStep.values().forEach {
                    // 平衡呼吸每一步固定 4 秒
                    stepList.add(Triple(4, it.textRes, it.soundType.id))
                }
            }
        } else if (breatherType == BreatherType.TYPE_FSE) {
            repeat(durType.fseRounds) {
                BreatheType.values().forEach {
                    stepList.add(Triple(it.seconds, it.textRes, it.soundType.id))
                }
            }

        }

        stepList.forEach {
            if (BreatherSettings.vibrationEnabled) {
                // API 26 and up pass the helper's one-shot effect, and older versions vibrate for
                // a fixed 200 ms.
                if (Build.VERSION.SDK_INT >= 26) {
                    vibrator.vibrate(VibrationHelper.oneShotEffect())
                } else {
                    vibrator.vibrate(200L)
                }
            }
            if (BreatherSettings.soundEnabled) {
                soundPlayer.play(SoundFilePaths.getSoundFilePath(it.third)) {}
            }
            binding.z.text = getString(it.second)
            // The step's seconds count down in binding.y one per second, so its label stays up for
            // exactly that many seconds.
            var secondsLeft = it.first
            while (secondsLeft > 0) {
                binding.y.text = secondsLeft.toString()
                delay(1000)
                secondsLeft--
            }
        }

        com.bumptech.glide.f.p("BreatheGoActivity===============结束呼吸", "PressureLog")
    }


    /**
     * Clearing the flag here and re-adding it in onResume keeps the screen on only while the
     * session is visible.
     */
    override fun onPause() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (BreatherSettings.screenEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding.x.cancelAnimation()
        // Reading the lazy soundPlayer here creates it if no sound ever played, and then its
        // player is released.
        soundPlayer.player.release()
        super.onDestroy()
    }

    private lateinit var breatherType: BreatherType
    private lateinit var durType: DurType
    var hapticEnabled = false
    private var running = false
    /**
     * True only when media was playing as the session opened; it is handed to BreatheOverActivity
     * at the end.
     */
    private var keepScreenOn = false
    private val vibrator: Vibrator by lazy {
        getSystemService(VIBRATOR_SERVICE) as Vibrator
    }
    private val soundPlayer: BreatheSoundPlayer by lazy {
        BreatheSoundPlayer()
    }
}
