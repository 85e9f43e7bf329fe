package app.story

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bp.healthtracker.ui.story.StoryFragment
import com.google.firebase.messaging.g0_2

/**
 * Puts a loaded story list into the adapter and shows either the list or the empty view. It does
 * not suspend, despite being a suspend operator.
 */
class StoryListUpdater(
    private val adapter: StoryListAdapter,
    private val list: ArrayList<StoryListItem>,
    private val recyclerView: RecyclerView,
    private val fragment: StoryFragment,
) {
    suspend operator fun invoke() {
        adapter.setList(list)
        // Posted so that it runs on the RecyclerView's message queue, after the current frame's
        // work.
        recyclerView.post(g0_2(adapter, 6))
        val isEmpty = list.isEmpty()
        // With no fragment binding, the list is still set but neither view's visibility changes.
        fragment.binding?.let { binding ->
            binding.llEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
            binding.viewRecycler.visibility = if (isEmpty) View.GONE else View.VISIBLE
        }
    }
}
