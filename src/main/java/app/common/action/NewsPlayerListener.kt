/*
 * Reflects ExoPlayer state on the news detail screen: play and pause changes notify the voice item
 * at currentIndex and swap the play and pause icons, and reaching READY sends the track length in
 * seconds.
 */
package app.common.action

import android.view.View
import com.bp.healthtracker.model.VoiceAction
import com.bp.healthtracker.model.VoiceBean
import com.bp.healthtracker.ui.activity.news.NewsDetailsActivity
import com.google.android.exoplayer2.Player

class NewsPlayerListener(val activity: NewsDetailsActivity) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            // Starting playback schedules pendingRunnable one second later on the activity
            // handler.
            activity.handler.postDelayed(activity.pendingRunnable, 1000)
            activity.getAdapter().notifyItemChanged(activity.currentIndex, VoiceBean(VoiceAction.PLAY))
        } else {
            activity.getAdapter().notifyItemChanged(activity.currentIndex, VoiceBean(VoiceAction.PAUSE))
        }
        activity.binding.ivVoicePlay.visibility = if (isPlaying) View.VISIBLE else View.GONE
        activity.binding.ivVoicePause.visibility = if (isPlaying) View.GONE else View.VISIBLE
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            val duration = activity.player?.duration ?: 0L

            // Milliseconds to whole seconds, e.g. 125000 gives 125; 0 when the player is null.
            val currentSecond = (duration / 1000).toInt()
            activity.getAdapter().notifyItemChanged(
                activity.currentIndex,
                VoiceBean(currentSecond, VoiceAction.INIT)
            )
        }
    }
}
