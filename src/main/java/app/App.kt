package app

import android.content.Context
import android.media.AudioManager
import app.media.player.PlayerController
import com.frame.mvvm.base.Ktx

/** Holds the app-wide sleep-music player model. */
object App {
    val mediaModel: PlayerController by lazy {
        // resume() asks this AudioManager for focus, so it is set before the model is handed out.
        PlayerController().apply {
            audioManager = Ktx.app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
    }
}
