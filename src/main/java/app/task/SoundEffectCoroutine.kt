/*
 * Builds a SoundEffectReq from the category's id and returns the result of the supplied
 * ApiService's sound-effect list request, typed as Any?.
 */
package app.task

import app.api.ApiService
import com.bp.healthtracker.network.entity.req.SoundEffectReq
import com.bp.healthtracker.network.entity.resp.MusicCategory

class SoundEffectCoroutine(private val effectType: MusicCategory) {

    suspend operator fun invoke(apiService: ApiService): Any? {
        val soundEffectReq = SoundEffectReq(effectType.id)
        return apiService.getSoundEffectList(soundEffectReq)
    }
}
