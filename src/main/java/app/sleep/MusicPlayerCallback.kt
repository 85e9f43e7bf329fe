/*
 * Routes the sleep music player screen's UI and playback events through one callback type:
 * play-mode icon, timer text, playlist, previous, play/pause, next, and track changes. Playback
 * actions go through AppConfig and do nothing when hasMusic() is false. When there is no music,
 * the playlist button opens the music list screen instead. Analytics events are logged through
 * Agent before each action runs.
 */
package app.sleep

import android.view.View
import app.ads.tracking.Agent
import music.AppConfig
import app.media.player.PlayMode
import app.media.player.PlayerController
import info.MusicInfo
import app.codec.MusicPlayerRefreshEvent
import app.dialog.DialogItemProvider
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.activity.sleep.SleepMusicListActivity
import com.bp.healthtracker.ui.activity.sleep.SleepMusicPlayerActivity
import com.bp.healthtracker.ui.dialog.MusicPlaylistBottomDialog

/**
 * Dispatches on branch, and branch fixes the type of arg: 0 PlayMode, 1 refresh event, 2 to 5 a
 * View, anything else MusicInfo. A mismatched argument throws ClassCastException.
 */
class MusicPlayerCallback(private val activity: SleepMusicPlayerActivity, private val branch: Int) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (branch) {
            0 -> {
                val playMode = arg as PlayMode?
                activity.apply {
                    // Null and any mode other than RANDOM or SINGLE_CYCLE fall back to the repeat
                    // icon.
                    binding.ivPlayMode.setImageResource(
                        if (playMode == PlayMode.RANDOM) {
                            R.drawable.svg_ic_random
                        } else if (playMode == PlayMode.SINGLE_CYCLE) {
                            R.drawable.svg_ic_single_cycle
                        } else {
                            R.drawable.svg_ic_repeat
                        }
                    )
                }
            }
            1 -> {
                // The event is only cast, not read; a different type still throws.
                arg as MusicPlayerRefreshEvent
                activity.apply {
                    updateTimerText(binding)
                }
            }
            2 -> {
            // 打开播放列表
                val view = arg as View
                activity.apply {
                    // Logged on every tap, unlike the previous, play/pause and next branches,
                    // which log only when there is music.
                    Agent.logFirebaseEvent(
                            "Music_MusicList_Click"
                        )
                    if (hasMusic()) {
                        val musicPlaylistDialog = MusicPlaylistBottomDialog()
                        // The dialog reports selections to a DialogItemProvider created with 5.
                        musicPlaylistDialog.playlistListener = DialogItemProvider(5)
                        musicPlaylistDialog.show(
                            supportFragmentManager
                        )
                    } else {
                        SleepMusicListActivity.start(activity)
                    }
                }
            }
            3 -> {
            // 上一首
                val view = arg as View
                activity.apply {
                    if (hasMusic()) {
                        Agent.logFirebaseEvent(
                                "Music_Back_Click"
                            )
                        AppConfig.playPrevious()
                    }
                }
            }
            4 -> {
            // 点击播放|暂停
                val view = arg as View
                activity.apply {
                    if (hasMusic()) {
                        // The state is read before togglePlayPause, so a playing track logs the
                        // stop event; checking after the toggle would swap the two names.
                        if (PlayerController.isMediaPlaying()) {
                            Agent.logFirebaseEvent(
                                    "Music_Stop_Click"
                                )
                        } else {
                            Agent.logFirebaseEvent(
                                    "Music_Go_Click"
                                )
                        }
                        AppConfig.togglePlayPause()
                    }
                }
            }
            5 -> {
            // 下一首
                val view = arg as View
                activity.apply {
                    if (hasMusic()) {
                        Agent.logFirebaseEvent(
                                "Music_Next_Click"
                            )
                        AppConfig.playNext()
                    }
                }
            }
            else -> {
                // Redraws the cover from the new track, which may be null, and calls
                // updateProgress with null.
                arg as MusicInfo?
                activity.apply {
                    updateCover(arg)
                    updateProgress(null )
                }
            }
        }
    }
}
