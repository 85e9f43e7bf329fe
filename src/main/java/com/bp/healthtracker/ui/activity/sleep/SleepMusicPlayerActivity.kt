/*
 * A full-screen player for the shared player held in AppConfig. It shows progress, play or pause
 * state, play mode, cover and titles, and sends button taps and seek-bar drags back to
 * AppConfig.player. Updates arrive through the LiveData observers set in initObserver and through
 * MusicPlayerRefreshEvent on the app-scope event bus. initView also reads the current values once,
 * so the screen is filled before anything is emitted. The sleep-timer label is rebuilt in
 * onResume.
 */
package com.bp.healthtracker.ui.activity.sleep

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.lifecycle.Lifecycle
import loading.debouncedClick as clickWithLogin
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivitySleepMusicPlayerBinding
import com.bp.healthtracker.network.entity.resp.MusicCategory
import com.bp.healthtracker.ui.base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.e
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.frame.mvvm.base.viewmodel.BaseViewModel
import app.codec.MusicPlayerRefreshEvent
import app.anim.WindowInsetsHelper
import kotlinx.coroutines.Dispatchers
import info.MusicInfo
import info.PlaybackInfo
import music.AppConfig
import app.media.player.PlayMode
import app.analytics3.SettingsCache
import app.sleep.MusicMaskListener
import app.sleep.MusicTimerCallback
import app.sleep.StoryType
import app.util.setLightStatusBar
import transformation.ScaleTransformation
import app.common.toast.ToastUtils

class SleepMusicPlayerActivity : BaseActivity<BaseViewModel,ActivitySleepMusicPlayerBinding>() {
    /**
     * The refresh event is taken only while the activity is resumed, on Main.immediate. It carries
     * nothing used here, and progress and playing state are read fresh from AppConfig.
     */
    override fun createObserver() {
        super.createObserver()
        val eventBus = ApplicationScopeViewModelProvider.getEventBusCore()
        eventBus.observeEvent(
            this,
            MusicPlayerRefreshEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate
        ) { _: MusicPlayerRefreshEvent ->
            updateProgress(AppConfig.progressResult().value)
            updatePlayState(AppConfig.player.isPlaying())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setLightStatusBar(false)
        // With the system bars hidden, the back button and timer label get their top margins from
        // the window insets.
        WindowInsetsHelper.hideSystemBars(this)
        WindowInsetsHelper.applyTopMargin(binding.llBack, 0)
        WindowInsetsHelper.applyTopMargin(binding.tvTimePause, 0)
        intent.getSerializableExtra("extra_key_from")?.apply {
            if (this is StoryType) {
                val eventParams = arrayOf("From" to name)
            }
        }
        binding.apply {
            playBarView.observe(this@SleepMusicPlayerActivity, StoryType.PlayPage)
            llBack.setOnClickListener {
                finish()
            }
            // Opens the music list with no category, so it starts on the first tab.
            ivList.clickWithLogin {
                SleepMusicListActivity.start(this@SleepMusicPlayerActivity)
            }
            updateTimerText(this)
            tvTimePause.clickWithLogin {
                MusicTimerCallback(this@SleepMusicPlayerActivity, this@apply, 1).invoke(it)
            }
            ivPrevious.clickWithLogin { AppConfig.player.previous() }
            ivPlay.clickWithLogin { AppConfig.player.playOrPause() }
            ivNext.clickWithLogin { AppConfig.player.next() }
            ivMode.clickWithLogin { AppConfig.player.switchPlayMode() }
            sb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // updateProgress sets sb.progress in code, which also calls this with fromUser
                    // false; the check keeps those updates from looping back into seekTo.
                    if (fromUser) {
                        AppConfig.player.seekTo(progress)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
        }
        initObserver()
        updateProgress(AppConfig.progressResult().value)
        // valueOf throws if the stored string is not a PlayMode constant. RANDOM and SINGLE_CYCLE
        // have their own icons, and any other mode shows the repeat icon.
        val type = PlayMode.valueOf(SettingsCache.musicPlayMode)
        binding.ivMode.setImageResource(
            when (type) {
                PlayMode.RANDOM ->
                    R.drawable.svg_ic_random

                PlayMode.SINGLE_CYCLE ->
                    R.drawable.svg_ic_single_cycle

                else ->
                    R.drawable.svg_ic_repeat
            }
        )
        updatePlayState(AppConfig.player.isPlaying())
        // A null current track leaves the empty state, with the covers hidden and the name blank.
        updateCover(AppConfig.player.changeMusicResult.value)
    }

    private fun initObserver() {
        // Shared by two observers: a play-state change repaints with the last progress seen.
        // Before the first progress emission this is null, so the labels reset to 00:00.
        var lastProgress: PlaybackInfo? = null
        AppConfig.playStateResult().observe(this) {
            updatePlayState(AppConfig.player.isPlaying())
            updateProgress(lastProgress)
        }
        val player = AppConfig.player
        player.changeMusicResult.observe(this) {
            updateCover(it)
        }
        // The emitted value is ignored and the icon is worked out again from
        // SettingsCache.musicPlayMode, so that setting must already hold the new mode when this
        // fires.
        player.playModeResult.observe(this) {
            binding.ivMode.setImageResource(
                when (PlayMode.valueOf(SettingsCache.musicPlayMode)) {
                    PlayMode.RANDOM -> R.drawable.svg_ic_random
                    PlayMode.SINGLE_CYCLE -> R.drawable.svg_ic_single_cycle
                    else -> R.drawable.svg_ic_repeat
                }
            )
        }
        AppConfig.progressResult().observe(this) {
            lastProgress = it
            updateProgress(it)
        }
    }

    /**
     * Rebuilds the timer label on every return, so a timer set on another screen shows up here.
     */
    override fun onResume() {
        super.onResume()
        updateTimerText(binding)
    }

    /**
     * Null resets both labels to 00:00 and the bar to 0 but leaves sb.max as it was; a non-null
     * item copies the preformatted times and the position and duration straight from PlaybackInfo.
     */
    fun updateProgress(item: PlaybackInfo?) {
        binding.apply {
            if (item == null) {
                tvCurrentProgress.text = "00:00"
                tvTotalTime.text = "00:00"
                sb.progress = 0
            } else {
                tvCurrentProgress.text = item.currentTime
                tvTotalTime.text = item.totalTime
                sb.progress = item.progress
                sb.max = item.duration
            }
        }
    }

    /**
     * Null hides the cover, placeholder and mask and clears the name. Otherwise the image loads at
     * full size into ivCover and again into aleetLayer, overridden to e.d(…, 200) wide. Its height
     * is that width times the system screen height in pixels, divided by e.l(…), and
     * MusicMaskListener gets the binding.
     */
    fun updateCover(info: MusicInfo?) {
        binding.apply {
            if (info == null) {
                ivCover.visibility = View.GONE
                ivCoverNull.visibility = View.GONE
                ivMusicName.text = ""
                vMask.visibility = View.GONE
            } else {
                val url = info.img
                ivCover.visibility = View.VISIBLE
                Glide.with(ivCover)
                    .load(url)
                    .into(ivCover)
                ivCoverNull.visibility = View.GONE
                val width = e.d(this@SleepMusicPlayerActivity, 200)
                val widthF = e.d(this@SleepMusicPlayerActivity, 200).toFloat()
                Glide.with(aleetLayer)
                    .load(info.img)
                    .override(
                        width,
                        (widthF * Resources.getSystem().displayMetrics.heightPixels / e.l(this@SleepMusicPlayerActivity))
                            .toInt()
                    )
                    .transform(ScaleTransformation(25, 2))
                    .listener(MusicMaskListener(this))
                    .into(aleetLayer)
                // A null album gives categoryId 0 and takes the else branch. For story albums the
                // album name is the main text, and the track title appears below only when it
                // differs: album "A" with track "B" shows A over B, while a matching name leaves
                // the title blank.
                if ((AppConfig.currentAlbum()?.categoryId ?: 0) == MusicCategory.STORY.id) {
                    ivMusicName.text = AppConfig.currentAlbum()?.name ?: info.title
                    if (ivMusicName.text.toString() != info.title) {
                        tvMusicTitle.text = info.title
                    } else {
                        tvMusicTitle.text = ""
                    }
                } else {
                    // For other categories it is the other way round: the album name (or the track
                    // title) is the small title and the track title is the main text.
                    tvMusicTitle.text = AppConfig.currentAlbum()?.name ?: info.title
                    ivMusicName.text = info.title
                }
            }
        }
    }

    /**
     * true shows the pause icon, since tapping then pauses; false shows the play icon.
     */
    fun updatePlayState(playState: Boolean) {
        binding.ivPlay.setImageResource(
            when (playState) {
                true -> {
                    R.drawable.svg_pause_white
                }

                else -> {
                    R.drawable.svg_play_white
                }
            }
        )
    }

    /**
     * Any timer type other than MIN15, MIN30 or MIN60 keeps the default text Content61; those
     * three fill Content58 with the minute count as a string.
     */
    fun updateTimerText(vb: ActivitySleepMusicPlayerBinding) {
        var text = getString(R.string.blood_pressure_Sleep_Content61)
        when (SettingsCache.musicTimerType) {
            "MIN15" -> {
                text = getString(R.string.blood_pressure_Sleep_Content58, "15")
            }

            "MIN30" -> {
                text = getString(R.string.blood_pressure_Sleep_Content58, "30")
            }

            "MIN60" -> {
                text = getString(R.string.blood_pressure_Sleep_Content58, "60")
            }

            else -> {
            }
        }
        vb.tvTimePause.text = text
    }

    companion object {
        /**
         * True only when albumMusics is non-null and non-empty; otherwise it shows a toast and
         * returns false. It does not start the screen itself, so callers check it first.
         */
        fun hasMusic(): Boolean {
            val list = AppConfig.player.playlist.albumMusics
            val hasMusic = list != null && list.isNotEmpty()
            if (!hasMusic) ToastUtils.show(R.string.blood_pressure_Sleep_Content75)
            return hasMusic
        }

        fun start(context: Context) {
            context.startActivity(Intent(context, SleepMusicPlayerActivity::class.java))
        }


        /**
         * openFrom is stored under extra_key_from, and initView reads it back as a StoryType.
         */
        fun start(context: Context, openFrom: StoryType) {
            val intent = Intent(context, SleepMusicPlayerActivity::class.java)
            intent.putExtra("extra_key_from", openFrom)
            context.startActivity(intent)
        }
    }
}
