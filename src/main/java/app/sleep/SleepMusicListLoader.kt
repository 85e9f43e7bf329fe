/*
 * Fetches the sound-effect list for the fragment's music category and fills the adapter, inserting
 * native ad rows between tracks. load must be called from a coroutine and does nothing when no
 * category is set. After a successful load or a request error, it tells the fragment whether to
 * show its empty state.
 */
package app.sleep

import androidx.recyclerview.widget.RecyclerView
import app.evtevex.AdHelper
import app.api.ApiClient
import app.network.apiRequest
import app.task.SoundEffectCoroutine
import com.frame.mvvm.network.entity.BaseResponse
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.network.entity.resp.SoundEffectResp
import com.bp.healthtracker.ui.activity.sleep.SleepMusicListFragment

class SleepMusicListLoader(
    val fragment: SleepMusicListFragment,
    val adapter: SleepMusicListAdapter,
    val recyclerView: RecyclerView
) {
    suspend fun load() {
        if (fragment.musicCategory == null) return

        val category = fragment.musicCategory ?: return
        val result = apiRequest(ApiClient.instance) { SoundEffectCoroutine(category)(ApiClient.api) as BaseResponse<SoundEffectResp> }

        if (result.error == null) {
            val resultData = result.value
            if (resultData != null) {
                @Suppress("UNCHECKED_CAST")
                val data = resultData as SoundEffectResp

                val items = mutableListOf<MusicItem>()
                var count = 0

                // A native ad slot follows every third track when ads are enabled.
                data.list?.forEachIndexed { index, musicData ->
                    items.add(MusicItem(DataType.Music_List, musicData))
                    // Whether ads are enabled is checked once per track. For 7 tracks with ads on,
                    // ad rows follow tracks 3 and 6 with positions 1 and 2, giving 9 items.
                    if (AdHelper.shouldShowNative("MusicList_")) {
                        val mod = ((index + 1) % 3)
                        if (mod == 0) {
                            items.add(MusicItem(DataType.AD14, position = ++count))
                        }
                    }
                }

                adapter.setList(items)
                recyclerView.post(com.google.firebase.messaging.g0_2(adapter, 18))
                fragment.showEmpty(items.isEmpty())
            }
        }
        // A successful response with a null value leaves the list unchanged and never calls
        // showEmpty.
        if (result.error != null) {
            fragment.showEmpty(true)
        }
    }
}
