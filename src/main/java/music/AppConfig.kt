package music

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.App
import app.analytics3.SettingsCache
import app.media.player.PlayerController
import com.bp.healthtracker.player.PlayerService
import com.frame.mvvm.base.Ktx
import com.bp.healthtracker.network.entity.resp.MusicCategory
import com.bp.healthtracker.network.entity.resp.MusicData
import info.MusicInfo
import info.PlaybackInfo

/**
 * Entry to the sleep music player for screens, notification and media buttons. [controller] is the
 * PlayerController itself, player the MusicManager over it.
 */
object AppConfig {

    @JvmField
    val controller: PlayerController = App.mediaModel

    @JvmStatic
    val player: MusicManager
        get() = MusicManager.instance

    // Progress of the current track; anything else posted (the reset after a stop) shows as null.
    private val progress by lazy {
        MediatorLiveData<PlaybackInfo?>().apply {
            addSource(controller.playerStateLiveData) { value = it as? PlaybackInfo }
        }
    }

    fun progressResult(): LiveData<PlaybackInfo?> = progress

    /** Posts after each play/pause change. */
    fun playStateResult(): LiveData<*> = controller.isPlayingLiveData

    /** The album being played, null before any. */
    fun currentAlbum(): MusicCategoryData? = controller.playlist.category as MusicCategoryData?

    /** An album of [category] named [name] holding [musics]. */
    fun createCategoryData(category: MusicCategory, name: String, musics: List<MusicData>): MusicCategoryData =
        MusicCategoryData().apply {
            categoryId = category.id
            this.name = name
            this.musics = musics
        }

    // The controller posts the paused flag; this turns it into "playing".
    private val playing by lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(controller.isPlayingLiveData) { value = it == false }
        }
    }

    /** True while the player plays, false once paused. */
    fun playingState(): LiveData<Boolean> = playing

    /** Posts after each play/pause change (the controller's paused flag). */
    val playState: LiveData<*>
        get() = controller.isPlayingLiveData

    /** Posts the tracks each time play() makes a new playlist. */
    val albumMusics = MutableLiveData<List<MusicChapter>?>()

    /** The track the player is on, null before any. */
    fun currentMusic(): MusicChapter? = player.currentMusic()

    /** Posts after each play/pause change (the controller's paused flag). */
    fun playingLiveData(): LiveData<*> = controller.isPlayingLiveData

    /** Posts the track the player changed to. */
    fun statusLiveData(): LiveData<MusicInfo?> = player.changeMusicResult

    /** The track the player changed to. */
    fun musicChanged(): LiveData<MusicInfo?> = player.changeMusicResult

    /** The album being played, null before any. */
    fun currentCategoryData(): MusicCategoryData? = currentAlbum()

    /**
     * Makes [data] the playlist and plays its track at [position] from the start.
     */
    fun play(data: MusicCategoryData, position: Int) {
        val playlist = controller.playlist
        playlist.category = data
        playlist.list.clear()
        data.musics?.forEach { music ->
            playlist.list.add(MusicChapter().apply {
                url = music.url
                title = music.name
                album = data.name
                img = music.iconUrl
                songId = music.id.toString()
                duration = music.duration
            })
        }
        albumMusics.postValue(ArrayList(playlist.list))
        playlist.setCurrent(position)
        controller.refreshTrackInfo(-1, true)
        controller.resumeOrReplay()
        SettingsCache.setMusicStartTime(System.currentTimeMillis())
        resumeTrack()
    }

    @JvmStatic
    fun isMediaPlaying(): Boolean = PlayerController.isMediaPlaying()

    @JvmStatic
    fun togglePlayPause() {
        player.playOrPause()
    }

    @JvmStatic
    fun playNext() {
        player.next()
    }

    @JvmStatic
    fun playPrevious() {
        player.previous()
    }

    /** After playback (re)starts: brings up the player notification service. */
    @JvmStatic
    fun resumeTrack() {
        val context = Ktx.app
        try {
            context.startService(Intent(context, PlayerService::class.java))
        } catch (e: IllegalStateException) {
            // Not allowed while the app is in the background; the notification comes on the next
            // start from the app.
            e.printStackTrace()
        }
    }
}
