/*
 * Shows a bottom bar that switches between a start button, a music row with a spinning cover and
 * blurred background, and a sleep-monitor row with elapsed time. The init block draws the first
 * state and wires clicks, and observe() must then be called with a lifecycle owner so event-bus
 * and LiveData updates keep the bar current. updateState lays out the bar from playback state,
 * while refreshSleepContent lays it out from the sleep-monitor flag, and both read the shared
 * AppConfig and SettingsCache values. Inside SleepMusicPlayerActivity the playback-driven updates
 * are skipped, so only the sleep rows react.
 */
package com.bp.healthtracker.ui.fragment.home.view

import app.action.CropTransition
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.codec.SleepMonitorChangedEvent
import app.codec.SleepTimerTickEvent
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.LayoutHomeBottomMusicBinding
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.activity.sleep.SleepMusicPlayerActivity
import com.bumptech.glide.Glide
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import kotlinx.coroutines.Dispatchers
import music.AppConfig
import app.sleep.StoryType
import app.analytics3.SettingsCache as Settings
import transformation.ScaleTransformation

/**
 * Starts GONE through the SleepRecordView init, and this class only toggles the visibility of its
 * children, never of itself.
 */
class PlayControlView(
    context: Context,
    attrs: AttributeSet?,
) :
    SleepRecordView(context, attrs, 0) {
    /**
     * Inflated into this layout with attachToRoot true; property initializers run before init, so
     * binding is ready when init uses it.
     */
    val binding =
        LayoutHomeBottomMusicBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays Home_Bar until observe() replaces it; the click lambdas read it at click time, so a
     * later value still applies.
     */
    var openFrom = StoryType.Home_Bar

    init {
        // Runs before updateState, so outside the player screen the playback-based layout
        // overrides whatever this sets.
        refreshSleepContent()

        if (context !is SleepMusicPlayerActivity) {
            updateState(AppConfig.isMediaPlaying())
        }

        // btnStart is only offered on Q and above; updateState and refreshSleepContent follow the
        // same SDK rule.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.btnStart.setOnClickListener {
                checkActivityPermission(openFrom)
            }
        } else {
            binding.btnStart.visibility = View.GONE
        }

        binding.controlsLayout.setOnClickListener {
            context.startActivity(Intent(context, SleepMusicPlayerActivity::class.java))
        }

        // Same entry as btnStart: the permission check that leads to the sleep home screen.
        binding.btnNext.setOnClickListener {
            checkActivityPermission(openFrom)
        }

        binding.btnPrev.setOnClickListener {
            context.startActivity(Intent(context, SleepMusicPlayerActivity::class.java))
        }

        if (context !is MainActivity) {
            // Outside the main screen the start button fills the row
            val params = binding.btnStart.layoutParams as ViewGroup.MarginLayoutParams
            // -1 is MATCH_PARENT; reassigning layoutParams makes the change take effect.
            params.width = -1
            binding.btnStart.layoutParams = params
        }
    }

    /**
     * Each call registers a fresh set of observers tied to the owner; the LiveData observers are
     * removed when the owner is destroyed.
     */
    fun observe(lifecycleScope: LifecycleOwner, openFrom: StoryType) {
        this.openFrom = openFrom
        val eventBusCore =
            ApplicationScopeViewModelProvider.getEventBusCore()
        // On a monitor change, screens other than the player redraw from playback state, while the
        // player screen only refreshes the sleep rows.
        eventBusCore.observeEvent(
            lifecycleScope, SleepMonitorChangedEvent::class.java.name,
            Lifecycle.State.CREATED, Dispatchers.Main.immediate
        ) { _: SleepMonitorChangedEvent ->
            if (context !is SleepMusicPlayerActivity) {
                updateState(AppConfig.isMediaPlaying())
            } else {
                refreshSleepContent()
            }
        }

        // Timer ticks re-run refreshSleepContent, which rewrites tvElapsed only while the monitor
        // is running.
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            lifecycleScope, SleepTimerTickEvent::class.java.name,
            Lifecycle.State.CREATED, Dispatchers.Main.immediate
        ) { _: SleepTimerTickEvent ->
            refreshSleepContent()
        }

        if (context !is SleepMusicPlayerActivity) {
            // The emitted value is ignored; the playing state is read again from AppConfig.
            AppConfig.playingLiveData().observe(lifecycleScope, {
                updateState(AppConfig.isMediaPlaying())
            })

            // Only react when the current track really changes
            var lastTitle: String? = null
            AppConfig.musicChanged().observe(lifecycleScope, {
                val title = it?.title
                // Emissions titled "A", "A", "B" redraw on the first "A" and on "B"; a first
                // emission with a null title matches the initial null and is skipped.
                if (title != lastTitle) {
                    lastTitle = title
                    updateState(AppConfig.isMediaPlaying())
                }
            })
        }
    }

    /**
     * Clears both icons first, then picks one of four layouts: playing with monitor, playing
     * alone, idle with monitor, or idle.
     */
    fun updateState(isPlaying: Boolean) {
        binding.ivBed.visibility = View.GONE
        binding.ivMusic.visibility = View.GONE

        if (isPlaying) {
            binding.btnStart.visibility = View.GONE
            binding.controlsLayout.visibility = View.VISIBLE
            binding.ivMusic.visibility = View.VISIBLE
            // The same cover is loaded twice: sharp into ivCover, and scaled with a crop
            // transition into ivBg under vMask.
            Glide.with(binding.ivCover).load(AppConfig.currentMusic()?.cover)
                .into(binding.ivCover)

            // 开始旋转动画
            val rotateAnim = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                // One full turn every 5000 ms at constant speed, repeated without end; each call
                // starts a new animation on ivCover.
                duration = 5000
                interpolator = LinearInterpolator()
                repeatCount = Animation.INFINITE
            }
            binding.ivCover.startAnimation(rotateAnim)

            Glide.with(binding.ivBg)
                .load(AppConfig.currentMusic()?.cover)
                .transform(ScaleTransformation(25, 2))
                .transition(CropTransition())
                .into(binding.ivBg)
            binding.vMask.visibility = View.VISIBLE

            // While the monitor runs, the sleep row replaces the title and btnPrev, which opens
            // the player, is shown instead of btnNext.
            if (Settings.sleepMonitorRunning) {
                binding.tvTitle.visibility = View.GONE
                binding.layoutSleep.visibility = View.VISIBLE
                binding.tvElapsed.visibility = View.VISIBLE
                binding.btnPrev.visibility = View.VISIBLE
                binding.btnNext.visibility = View.GONE
            } else {
                binding.tvTitle.visibility = View.VISIBLE
                binding.layoutSleep.visibility = View.GONE
                binding.tvElapsed.visibility = View.GONE

                binding.tvTitle.text = AppConfig.currentMusic()?.title ?: ""
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    binding.btnPrev.visibility = View.GONE
                    binding.btnNext.visibility = View.VISIBLE
                } else {
                    binding.btnPrev.visibility = View.GONE
                    binding.btnNext.visibility = View.GONE
                }
            }
        } else {
            if (Settings.sleepMonitorRunning) {
                binding.btnStart.visibility = View.GONE
                binding.controlsLayout.visibility = View.VISIBLE
                binding.tvTitle.visibility = View.GONE
                binding.layoutSleep.visibility = View.VISIBLE
                binding.tvElapsed.visibility = View.VISIBLE
                binding.btnPrev.visibility = View.VISIBLE
                binding.btnNext.visibility = View.GONE
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    binding.btnStart.visibility = View.VISIBLE
                } else {
                    binding.btnStart.visibility = View.GONE
                }
                binding.controlsLayout.visibility = View.GONE
            }

            binding.ivBed.visibility = View.VISIBLE
            // Clearing the bitmap and the animation stops the spin left from a playing state, and
            // ivBg returns to the static drawable.
            binding.ivCover.setImageBitmap(null)
            binding.ivCover.clearAnimation()
            binding.ivBg.setImageResource(R.drawable.bg_radius50_home_bottom_no_music)
            binding.vMask.visibility = View.GONE
        }
    }

    /**
     * The monitor flag wins over playback here; cover, background and animation are left
     * untouched, so only the rows and buttons change.
     */
    fun refreshSleepContent() {
        com.bumptech.glide.f.p("=refreshSleepContent=", "PressureLog")
        if (binding != null) {
            if (Settings.sleepMonitorRunning) {
                binding.btnStart.visibility = View.GONE
                binding.controlsLayout.visibility = View.VISIBLE
                binding.tvTitle.visibility = View.GONE
                binding.layoutSleep.visibility = View.VISIBLE
                binding.tvElapsed.visibility = View.VISIBLE

                binding.btnPrev.visibility = View.VISIBLE
                binding.btnNext.visibility = View.GONE

                updateElapsedTime()
            } else {
                // On the player screen playback is ignored, so the idle layout is shown unless the
                // monitor runs.
                if (AppConfig.isMediaPlaying() && context !is SleepMusicPlayerActivity) {
                    binding.btnStart.visibility = View.GONE
                    binding.controlsLayout.visibility = View.VISIBLE
                    binding.layoutSleep.visibility = View.GONE
                    binding.tvElapsed.visibility = View.GONE

                    binding.tvTitle.visibility = View.VISIBLE
                    binding.tvTitle.text = AppConfig.currentMusic()?.title ?: ""
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        binding.btnPrev.visibility = View.GONE
                        binding.btnNext.visibility = View.VISIBLE
                    } else {
                        binding.btnPrev.visibility = View.GONE
                        binding.btnNext.visibility = View.GONE
                    }
                } else {
                    // Below Q btnStart's visibility is left as it already was.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        binding.btnStart.visibility = View.VISIBLE
                    }
                    binding.controlsLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Elapsed 5,580,000 ms gives 1 h and (1,980,000 / 60,000) = 33 min, shown as "01:33"; padStart
     * only pads, so 100 h or more shows three digits.
     */
    fun updateElapsedTime() {
        val startTime = Settings.sleepMonitorStartTime
        val now = System.currentTimeMillis()
        val elapsedMillis = now - startTime

        val elapsedHours = elapsedMillis / (1000 * 60 * 60)
        val elapsedMinutes = (elapsedMillis % (1000 * 60 * 60)) / (1000 * 60)

        binding?.apply {
            tvElapsed.text =
                "${elapsedHours.toString().padStart(2, '0')}:${
                    elapsedMinutes.toString().padStart(2, '0')
                }"
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
