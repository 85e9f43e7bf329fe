package app.sleep

import androidx.recyclerview.widget.RecyclerView
import app.evtevex.AdHelper
import app.lifecycle.tracking.AnalyticsTracker
import app.net.request
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.network.entity.resp.SoundEffectResp
import com.bp.healthtracker.ui.activity.sleep.SleepMusicListFragment

class SleepMusicListLoader(
    val fragment: SleepMusicListFragment,
    val adapter: SleepMusicListAdapter,
    val recyclerView: RecyclerView
) {
    suspend fun load() {
        // Without a selected category nothing is requested and the list and empty state are left
        // as they are.
        if (fragment.musicCategory == null) return

        val result = AnalyticsTracker.request(SoundEffectRequest(fragment, null))

        if (result.error == null) {
            val resultData = result.data
            if (resultData != null) {
                @Suppress("UNCHECKED_CAST")
                val data = resultData as SoundEffectResp

                val items = mutableListOf<MusicItem>()
                var count = 0

                // A native ad slot follows every third track when ads are enabled.
                data.list?.forEachIndexed { index, musicData ->
                    items.add(MusicItem(DataType.Music_List, musicData))
                    // Checked once per track, so ads can be switched off partway through. With 7
                    // tracks and ads on, slots follow tracks 3 and 6, with adPosition 1 and 2.
                    if (AdHelper.shouldShowNative("MusicList_")) {
                        val mod = ((index + 1) % 3)
                        if (mod == 0) {
                            items.add(MusicItem(DataType.AD14, adPosition = ++count))
                        }
                    }
                }

                adapter.setList(items)
                recyclerView.post(com.google.firebase.messaging.g0_2(adapter, 18))
                // A successful response with a null or empty list shows the empty state.
                fragment.showEmpty(items.isEmpty())
            }
        }
        // Any error shows the empty state, and the list keeps whatever it held before.
        if (result.error != null) {
            fragment.showEmpty(true)
        }
    }
}
