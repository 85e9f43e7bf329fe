/*
 * Routes an observed value to one of three refresh actions on a PlayControlView, chosen by kind:
 * sleep-monitor changes, sleep-timer ticks, or playback-state updates.
 */
package app.action

import app.codec.SleepMonitorChangedEvent
import app.codec.SleepTimerTickEvent
import app.media.player.PlayerController
import com.bp.healthtracker.ui.fragment.home.view.PlayControlView

class PlayControlCallback(
    private val view: PlayControlView,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as SleepMonitorChangedEvent
                view.refreshSleepContent()
            }

            1 -> {
                val event = value as SleepTimerTickEvent
                view.updateElapsedTime()
            }

            else -> {
                // The Boolean is only cast and never used; the state shown is re-read from
                // PlayerController.
                val state = value as Boolean?
                view.updateState(PlayerController.isMediaPlaying())
            }
        }
    }
}
