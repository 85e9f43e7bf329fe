/*
 * Plays one audio file through a single reused MediaPlayer and reports the end through the
 * supplied callback. If the file is missing, or setup throws an IOException, the callback runs at
 * once so the caller's flow goes on without playback.
 */
package app.media2

import android.media.AudioManager
import android.media.MediaPlayer
import java.io.File
import java.io.IOException

class BreatheConfig {
    @JvmField
    val player = MediaPlayer()

    fun play(path: String, onCompletion: () -> Unit) {
        val file = try {
            File(path)
        } catch (e: IOException) {
            e.printStackTrace()
            onCompletion()
            return
        }
        if (!file.exists()) {
            onCompletion()
            return
        }

        try {
            player.apply {
                // reset returns the shared player to its idle state, so a new data source can be
                // set even after an earlier playback.
                reset()
                setAudioStreamType(AudioManager.STREAM_MUSIC)
                setDataSource(path)
                prepareAsync()
                setOnPreparedListener(PlayerPreparedListener(this@BreatheConfig))
                setOnCompletionListener(PlayerCompletionListener(this@BreatheConfig, onCompletion))
            }
        } catch (e: IOException) {
            e.printStackTrace()
            onCompletion()
        }
    }
}
