/*
 * Routes each button on the sleep home screen, chosen by index, to an action of SleepHomeActivity.
 * These actions open other screens, stop or quit sleep tracking, or start the sleep flow. Indices
 * 8 and 10 end tracking with the same three SleepManager calls followed by maxSleepSeconds(); only
 * index 10 also saves the sleep record. All work runs inside with(activity), so bare members such
 * as viewModel, quitBinding and finish() belong to the activity.
 */
package app.sleep

import android.os.Build
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.dialog.PermissionSource
import app.media.player.PlayerController
import app.analytics3.SettingsCache
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.DialogStepPerGuideBinding
import com.bp.healthtracker.network.entity.resp.MusicCategory
import com.bp.healthtracker.ui.activity.sleep.SleepFaqActivity
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bp.healthtracker.ui.activity.sleep.SleepManager
import com.bp.healthtracker.ui.activity.sleep.SleepMusicListActivity
import com.bp.healthtracker.ui.activity.sleep.SleepMusicPlayerActivity
import com.bp.healthtracker.ui.activity.sleep.SleepReportActivity
import com.bp.healthtracker.ui.activity.sleep.SleepSettingActivity
import com.bp.healthtracker.ui.dialog.StepPermissionGuideDialog
import com.bp.healthtracker.ui.viewmodel.SleepHomeViewModel
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import com.weather.ui.WeatherDetailActivity
import music.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SleepHomeClickListener(val activity: SleepHomeActivity, val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(activity) {
            when (index) {
                0 -> {
                    SleepReportActivity.start(this@with)
                }
                1 -> {
                    onBackPressed()
                }
                2 -> {
                    val player = AppConfig.player
                    // The music list opens only when no media is playing and the app player is
                    // either stopped or paused; otherwise the player screen opens.
                    if (!PlayerController.isMediaPlaying() && (!player.isPlaying() || player.isPaused)) {
                        SleepMusicListActivity.start(this@with)
                    } else {
                        SleepMusicPlayerActivity.start(this@with)
                    }
                }
                3 -> {
                    WeatherDetailActivity.open(this@with, "Sleep")
                }
                4 -> {
                    SleepFaqActivity.start(this@with)
                }
                5 -> {
                    SleepMusicListActivity.start(this@with, MusicCategory.NOISE)
                }
                6 -> {
                    SleepMusicListActivity.start(this@with, MusicCategory.SOOTHING)
                }
                7 -> {
                    SleepMusicListActivity.start(this@with, MusicCategory.ASMR)
                }
                8 -> {// more than 30 minutes since start: stop tracking, else ask before quitting
                    viewModel as SleepHomeViewModel
                    val startTime = SettingsCache.sleepMonitorStartTime
                    // abs also treats a start time in the future as elapsed time. For example, 45
                    // minutes gives 2,700,000 ms, which is more than 1,800,000, so tracking stops.
                    if (java.lang.Math.abs(System.currentTimeMillis() - startTime) > 30 * 60 * 1000L) {
                        SleepManager.unregisterSleepUpdates()
                        SleepManager.startSleepTracking()
                        SleepManager.sleepTimer?.cancel()
                        maxSleepSeconds()
                    } else {
                        // Before 30 minutes, the analyzing panel is swapped for the quit panel and
                        // isTransition is set.
                        analyzingBinding.root.isVisible = false
                        quitBinding.root.isVisible = true
                        isTransition = true
                    }
                }
                9 -> {//play music
                    // With an empty playlist there is nothing to resume, so the list opens to pick
                    // music.
                    if (AppConfig.player.playlist.albumMusics.isEmpty()) {
                        SleepMusicListActivity.start(this@with)
                    } else {
                        SleepMusicPlayerActivity.start(this@with)
                    }
                }
                10 -> {//stop
                    SleepManager.unregisterSleepUpdates()
                    SleepManager.startSleepTracking()
                    SleepManager.sleepTimer?.cancel()
                    maxSleepSeconds()

                    // The save runs on the IO dispatcher within the activity's lifecycleScope,
                    // which is cancelled when the activity is destroyed.
                    lifecycleScope.launch(Dispatchers.IO) {
                        SleepManager.saveSleepRecord()
                    }
                }
                11 -> {
                    handleSleepQuit()
                }
                12 -> {//setting
                    SleepSettingActivity.start(this@with)
                }
                else -> {
                    // ACTIVITY_RECOGNITION is a runtime permission only from Android Q on, so
                    // older versions skip straight to the save-and-finish path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // When this call returns false for the ACTIVITY_RECOGNITION name, a guide
                        // dialog is shown; otherwise boot() runs.
                        if (!com.google.firebase.messaging.u_2.h(this@with, "android.permission.ACTIVITY_RECOGNITION")) {
                            // The first dialog callback sets this flag, and the third finishes the
                            // activity only if the first has not run.
                            var showAhp = false
                            val dialog: BaseVbBottomSheetDialogFragment<DialogStepPerGuideBinding> = StepPermissionGuideDialog(
                                { showAhp = true },
                                R.drawable.bg_radius14_6384fe,
                                { if (!showAhp) finish() },
                                PermissionSource.SLEEP
                            )
                            dialog.showDialog(supportFragmentManager)
                        } else {
                            boot()
                        }
                    } else {
                        // The save is launched before finish(), in the same lifecycle scope.
                        lifecycleScope.launch(Dispatchers.IO) {
                            SleepManager.saveSleepRecord()
                        }
                        finish()
                    }
                }
            }

        }
    }
}
