/*
 * Acts only when the user lets go of the bar. Mode 0 seeks the audio engine's MediaPlayer
 * directly. Any other mode posts the position on the app-wide event bus, keyed by the event class
 * name.
 */
package app.sleep

import android.media.MediaPlayer
import android.widget.SeekBar
import app.codec.MusicProgressEvent
import engine.AudioEngineHolder
import com.bp.healthtracker.model.VoiceBean
import com.common.android.flowbus.ApplicationScopeViewModelProvider

class MusicSeekBarListener(private val mode: Int) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        when (mode) {
            0 -> {
                // Only checks the bar is non-null; a null bar throws IllegalArgumentException.
                requireNotNull(seekBar)
            }
            else -> {
            }
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        when (mode) {
            0 -> {
            // seek the player to the chosen position
                requireNotNull(seekBar)
                (AudioEngineHolder.getEngine().playerHolder.mediaPlayer as MediaPlayer).seekTo(seekBar.progress)
            }
            else -> {
            // post the chosen value to the event bus
                val event = MusicProgressEvent(VoiceBean(seekBar?.progress ?: 0))
                val core = ApplicationScopeViewModelProvider.getEventBusCore()
                core.postEvent(event, MusicProgressEvent::class.java.name)
            }
        }
    }
}
