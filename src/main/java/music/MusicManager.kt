package music

import android.media.MediaPlayer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.App
import app.analytics3.SettingsCache
import app.media.player.PlayMode
import app.media.player.PlayerController
import app.media.player.Playlist
import com.bp.healthtracker.db.entity.UiEventLambda
import engine.AudioEngineHolder
import info.MusicInfo
import kotlin.random.Random

/**
 * The sleep music player as the screens drive it: play, pause, previous and next in the saved play
 * mode, seeking, and the current track, over the app's PlayerController.
 */
class MusicManager private constructor(private val controller: PlayerController) {

    val playlist: Playlist
        get() = controller.playlist

    /** The tracks of the album being played. */
    val albumMusics: List<MusicChapter>
        get() = playlist.albumMusics

    /** The track the player changed to (its title, album and cover). */
    @Suppress("UNCHECKED_CAST")
    val changeMusicResult: LiveData<MusicInfo?>
        get() = controller.trackLiveData as LiveData<MusicInfo?>

    /** Posts the new mode after switchPlayMode; SettingsCache.musicPlayMode already holds it. */
    val playModeResult = MutableLiveData<PlayMode>()

    fun isPlaying(): Boolean = PlayerController.isMediaPlaying()

    /** Whether the player holds a track but is paused (the controller's paused flag). */
    val isPaused: Boolean
        get() = controller.isPlayingLiveData.value == true

    fun isMediaPlaying(): Boolean = PlayerController.isMediaPlaying()

    fun getCurrentItem(): MusicChapter? = controller.currentItem

    /** The track the player is on, null before any. */
    fun currentMusic(): MusicChapter? = controller.currentItem

    fun selectAndPlay(index: Int) {
        controller.selectAndPlay(index)
    }

    fun playOrPause() {
        if (isPlaying()) {
            controller.pause()
        } else {
            controller.resumeOrReplay()
            SettingsCache.setMusicStartTime(System.currentTimeMillis())
            AppConfig.resumeTrack()
        }
    }

    fun next() {
        val size = playlist.albumMusics.size
        if (size == 0) return
        if (playMode() == PlayMode.RANDOM) {
            selectAndPlay(randomIndex(size))
        } else {
            controller.playNext()
        }
    }

    fun previous() {
        val size = playlist.albumMusics.size
        if (size == 0) return
        if (playMode() == PlayMode.RANDOM) {
            selectAndPlay(randomIndex(size))
        } else {
            val index = playlist.index
            selectAndPlay(if (index <= 0) size - 1 else index - 1)
        }
    }

    /** List cycle, then single cycle, then random. */
    fun switchPlayMode() {
        val mode = when (playMode()) {
            PlayMode.LIST_CYCLE -> PlayMode.SINGLE_CYCLE
            PlayMode.SINGLE_CYCLE -> PlayMode.RANDOM
            else -> PlayMode.LIST_CYCLE
        }
        // Saves the mode in SettingsCache and MMKV.
        UiEventLambda(12).invoke(mode)
        playModeResult.postValue(mode)
    }

    /** [progress] in milliseconds, as the player screen's seek bar counts. */
    fun seekTo(progress: Int) {
        (AudioEngineHolder.getEngine().playerHolder.mediaPlayer as MediaPlayer).seekTo(progress)
    }

    private fun playMode(): PlayMode =
        PlayMode.values().firstOrNull { it.name == SettingsCache.musicPlayMode } ?: PlayMode.LIST_CYCLE

    /** Another index than the current one, where the list has more than one item. */
    private fun randomIndex(size: Int): Int {
        if (size == 1) return 0
        var index = Random.nextInt(size)
        while (index == playlist.index) {
            index = Random.nextInt(size)
        }
        return index
    }

    companion object {
        @JvmStatic
        val instance: MusicManager by lazy { MusicManager(App.mediaModel) }
    }
}
