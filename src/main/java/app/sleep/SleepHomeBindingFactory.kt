/*
 * Inflates and wires one of the sleep screen's ViewStub layouts, chosen by the type given at
 * construction: 0 for loading, 1 for analyzing and 2 for quit confirmation. Any other type shows
 * no layout. It starts sleep loading at once or opens the tip screen first. The analyzing layout
 * gets the most setup: its music buttons go to SleepHomeClickHandler, its other buttons to
 * SleepHomeClickListener, and AppConfig live data is observed through SleepHomeStateObserver so
 * that playback changes reach the views. Types 0 to 2 return the new binding.
 */
package app.sleep

import app.action.FunctionObserver
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.LayoutSleepAnalyzingBinding
import com.bp.healthtracker.databinding.LayoutSleepLoadingBinding
import com.bp.healthtracker.databinding.LayoutSleepQuitBinding
import com.bp.healthtracker.db.entity.UiEventLambda
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bp.healthtracker.ui.activity.sleep.SleepTipActivity
import loading.ViewLoadingHelper
import loading.setDebouncedClick
import app.media.player.PlayerController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.healthtracker.callbacks.DispatchingClickListener
import music.AppConfig
import app.analytics3.SettingsCache
import app.anim.KvStore
import app.common.toast.DateFormatter

class SleepHomeBindingFactory(private val activity: SleepHomeActivity, private val type: Int) {

    operator fun invoke(): Any? {
        return when (type) {
            0 -> {
                // The loading layout is only bound; it gets no listeners or data.
                LayoutSleepLoadingBinding.bind((activity.binding.vsLoading.inflate()))
            }
            1 -> {
                val binding =  LayoutSleepAnalyzingBinding.bind((activity.binding.vsAnalyzing.inflate()))
                if ("networkOut".contains("In")) {
                    binding.btnTest.visibility = View.VISIBLE
                    binding.btnTest.setOnClickListener(SleepAnalysisTestClickListener())
                }
                ViewLoadingHelper.applyStatusBarPadding(binding.btnQuit)
                activity.viewModel
                // The stored wakeupAlarmTime in milliseconds is shown as 24-hour time, e.g. an
                // alarm at half past seven in the evening reads 19:30.
                val alarmTime = DateFormatter.millis2String(
                    SettingsCache.wakeupAlarmTime,
                    "HH:mm"
                )
                binding.tvAlarm.text = alarmTime

                // Motion data is loaded on the IO dispatcher, so the layout setup below goes on
                // without waiting for it.
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    SleepMotionLoader(binding).load()
                }

                val alarmClickListener = DispatchingClickListener(2, activity, binding)
                binding.llAlarm.setOnClickListener(alarmClickListener)
                binding.btnQuit.setOnClickListener(SleepHomeClickListener(activity, 8))
                activity.viewModel
                // When the sleep alarm is off, the alarm row is GONE and takes no space in the
                // layout, rather than showing an empty area.
                binding.llAlarm.visibility =
                    if (SettingsCache.sleepAlarmOn)
                        View.VISIBLE
                    else
                        View.GONE
                activity.observeAlarmEvents(binding.llAlarm, binding.tvAlarm)
                // Previous, play and next use SleepHomeClickHandler types 1 to 3, which do nothing
                // while hasAlbumMusics returns false.
                binding.ivPrevious.setDebouncedClick(SleepHomeClickHandler(activity, 1))
                binding.ivPlay.setDebouncedClick(SleepHomeClickHandler(activity, 2))
                binding.ivNext.setDebouncedClick(SleepHomeClickHandler(activity, 3))
                binding.ivPlayMode.setDebouncedClick(UiEventLambda(13))
                binding.llMusic.setOnClickListener(SleepHomeClickListener(activity, 9))
                val state = AppConfig.player
                // This sets the play icon from the current playback state, so it is correct before
                // any observer below fires.
                binding.ivPlay.setImageResource(
                    if (PlayerController.isMediaPlaying()) R.drawable.svg_pause else R.drawable.svg_play
                )
                // Each observer uses the activity as lifecycle owner, so updates stop once the
                // activity is destroyed. SleepHomeStateObserver gets type 2 for playing state, 0
                // for play mode and 1 for status.
                AppConfig.playingLiveData().observe(
                    activity,
                    FunctionObserver(12, SleepHomeStateObserver(activity, binding, 2))
                )
                state.changeMusicResult.observe(
                    activity,
                    FunctionObserver(12, UiEventLambda(14))
                )
                state.playModeResult.observe(
                    activity,
                    FunctionObserver(12, SleepHomeStateObserver(activity, binding, 0))
                )
                AppConfig.statusLiveData().observe(
                    activity,
                    FunctionObserver(12, SleepHomeStateObserver(activity, binding, 1))
                )

                return binding
            }
            2 -> {
                val binding = LayoutSleepQuitBinding.bind(((activity.binding.vsQuit).inflate()))
                binding.btnConfirm.setOnClickListener(SleepHomeClickListener(activity, 10))
                binding.btnCancel.setOnClickListener(SleepHomeClickListener(activity, 11))
                return binding
            }
            else -> {
                // When never_show_sleep_tip is set, sleep loading starts right away; otherwise
                // SleepTipActivity is opened first.
                if ( KvStore.getBoolean("never_show_sleep_tip")) {
                    activity.startSleepLoading()
                } else {
                    SleepTipActivity.start(
                        100,
                        activity
                    )
                }
            }
        }
    }
}
