/*
 * Routes sleep-screen callbacks to SleepHomeActivity or to AppConfig playback, based on a type
 * fixed when the object is built. Because it is a plain function type, the same class can act as
 * an event-bus handler and as a debounced click handler.
 */
package app.sleep

import android.view.View
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import app.codec.SleepMusicEvent
import app.codec.SleepHomeRefreshEvent
import music.AppConfig

class SleepHomeClickHandler(
    private val activity: SleepHomeActivity,
    private val type: Int
) : (Any) -> Unit {
    /**
     * Type 0 expects SleepMusicEvent, types 1 to 3 a View, and any other type SleepHomeRefreshEvent. A different
     * argument throws ClassCastException.
     */
    override fun invoke(it: Any) {
        // Types 1 to 3 are the previous, play/pause and next buttons set up by
        // SleepHomeBindingFactory; the clicked view itself is not read.
        when (type) {
            0 -> {
                val event = it as SleepMusicEvent
                activity.handleSleepUpdate()
            }

            1 -> {
                val view = it as View
                // Music buttons do nothing while hasAlbumMusics returns false.
                if (SleepHomeActivity.hasAlbumMusics()) {
                    AppConfig.playPrevious()
                }
            }

            2 -> {
                val view = it as View
                if (SleepHomeActivity.hasAlbumMusics()) {
                    AppConfig.togglePlayPause()
                }
            }

            3 -> {
                val view = it as View
                if (SleepHomeActivity.hasAlbumMusics()) {
                    AppConfig.playNext()
                }
            }

            else -> {
                // Nothing is read from the refresh event. Receiving it is enough to call
                // handleSleepStart.
                val event = it as SleepHomeRefreshEvent
                activity.handleSleepStart()
            }

        }
    }
}
