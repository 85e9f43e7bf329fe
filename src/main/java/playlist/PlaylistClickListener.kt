/*
 * Receives taps on playlist rows: the adapter, the tapped view and its position.
 */
package playlist

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/** 播放列表条目点击 */
interface PlaylistClickListener {
    fun onPlaylistItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
