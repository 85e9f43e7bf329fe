package app.action

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.analytics3.SettingsCache
import app.media.player.PlayerController
import com.bp.healthtracker.ui.activity.sleep.SleepMusicPlayerActivity
import com.bp.healthtracker.ui.fragment.home.view.PlayControlView

/**
 * kind selects the behaviour: 0 may open the sleep music player for the view's openFrom, and any
 * other value only casts the host.
 */
class OpenPlayerClickListener(
    private val context: Context,
    private val view: PlayControlView,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val controlView = this.view
        val hostContext = this.context
        when (kind) {
            0 -> {
                val type = controlView.openFrom
                // The player opens when sleep monitoring is off or media is already playing;
                // otherwise the click stays on the current screen.
                if (!SettingsCache.sleepMonitorRunning || PlayerController.isMediaPlaying()) {
                    // Inside the player itself, nothing new is started.
                    if (hostContext !is SleepMusicPlayerActivity) {
                        SleepMusicPlayerActivity.start(hostContext, type)
                        return
                    }
                }
                // Only requires the host to be an activity; nothing else is opened from here
                hostContext as AppCompatActivity
            }

            else -> {
                // Only requires the host to be an activity; nothing else is opened from here
                hostContext as AppCompatActivity
            }
        }
    }
}
