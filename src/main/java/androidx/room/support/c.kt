package androidx.room.support

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.story.StoryListAdapter
import app.story.StoryListItem
import app.story.StoryListUpdater
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.network.entity.resp.StoryEntity
import com.bp.healthtracker.ui.story.StoryFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Receiver of a loaded list; [kind] 2 is the story tab: the stories (a list of StoryEntity) become
 * one row each, in order, and are shown by StoryListUpdater on the main thread while the fragment
 * lives.
 */
class c(
    @JvmField val owner: Any?,
    @JvmField val adapter: Any?,
    @JvmField val kind: Int,
    @JvmField val view: Any?,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            2 -> {
                val fragment = owner as StoryFragment
                val items = ArrayList<StoryListItem>()
                (result as List<*>?)?.forEachIndexed { index, story ->
                    items.add(StoryListItem(DataType.Data, story as StoryEntity, index))
                }
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    StoryListUpdater(adapter as StoryListAdapter, items, view as RecyclerView, fragment)()
                }
            }
        }
    }
}
