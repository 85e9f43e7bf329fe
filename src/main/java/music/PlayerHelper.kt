package music

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import app.App
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.frame.mvvm.base.Ktx
import kotlinx.coroutines.flow.MutableSharedFlow

/** Access to the app's sleep music player. */
object PlayerHelper {
    val controller: MusicManager
        get() = MusicManager.instance

    // Cover bitmaps with the id of the track they belong to; the last one is replayed to a new
    // collector.
    private val covers = MutableSharedFlow<Pair<String?, Bitmap?>>(replay = 1, extraBufferCapacity = 1)

    private var coverLoading = false

    /** Posts after each play/pause change of the player. */
    fun isPlayingLiveData(): MutableLiveData<*> = App.mediaModel.isPlayingLiveData

    /** Posts when the length of the current track is known. */
    fun durationLiveData(): MutableLiveData<*> = App.mediaModel.durationLiveData

    /**
     * Hands [onCover] the cover of each track the player changes to (with the track's songId).
     * Suspends while collecting; call from the main thread.
     */
    suspend fun collectCover(onCover: (String?, Bitmap?) -> Unit) {
        if (!coverLoading) {
            coverLoading = true
            controller.changeMusicResult.observeForever { loadCover() }
        }
        covers.collect { (songId, bitmap) -> onCover(songId, bitmap) }
    }

    private fun loadCover() {
        val item = controller.getCurrentItem() ?: return
        if (item.img.isNullOrEmpty()) return
        Glide.with(Ktx.app).asBitmap().load(item.img).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                covers.tryEmit(item.songId to resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }
}
