/*
 * Requests the sound effect list for the fragment's current type id; it throws if type has no
 * value.
 */
package app.sleep

import app.api.ApiService
import com.bp.healthtracker.network.entity.req.SoundEffectReq
import com.bp.healthtracker.ui.activity.sleep.SleepMusicListFragment

class SoundEffectFetcher(val fragment: SleepMusicListFragment) {

    /** 请求环境音列表 */
    suspend fun fetchSoundEffects(api: ApiService) = with(fragment) {
        // 发送请求获取环境音列表
        api.getSoundEffectList(SoundEffectReq(type.value!!.id))
    }
}
