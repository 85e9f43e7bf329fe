package com.bp.healthtracker.ui.viewmodel

import app.anim.KvStore
import app.media2.SoundFilePaths
import app.task.BreatheSoundTask
import com.bp.healthtracker.network.entity.resp.BreatheSoundResp
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Keeps the breathing sounds on disk: the list comes from the server, and each sound is stored
 * under its type number (see SoundFilePaths).
 */
class BreatheViewModel : BaseViewModel() {

    /** yyyy-MM-dd of the last load, so the sounds are fetched at most once a day. */
    var lastLoadDate: String = KvStore.getStringOr("LOAD_BREATHE_SOUND_DATE", "", false)

    suspend fun loadBreatheSounds() {
        BreatheSoundTask(this).run()
    }

    /** Downloads every listed sound that is not on disk yet. A failed download is skipped. */
    suspend fun downloadSounds(resp: BreatheSoundResp) {
        val sounds = resp.breatheSoundList ?: return
        withContext(Dispatchers.IO) {
            File(SoundFilePaths.getSoundDirectory()).mkdirs()
            val client = OkHttpClient()
            for (sound in sounds) {
                val target = File(SoundFilePaths.getSoundFilePath(sound.type))
                if (target.exists() && target.length() > 0) continue
                try {
                    client.newCall(Request.Builder().url(sound.soundEffectUrl).build()).execute().use { response ->
                        val body = response.body
                        if (response.isSuccessful && body != null) {
                            val part = File(target.path + ".part")
                            part.outputStream().use { out -> body.byteStream().copyTo(out) }
                            part.renameTo(target)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
