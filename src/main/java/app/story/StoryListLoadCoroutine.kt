package app.story

import androidx.recyclerview.widget.RecyclerView
import com.bp.healthtracker.ui.story.StoryFragment
import news.StoryRepository

class StoryListLoadCoroutine(
    private val fragment: StoryFragment,
    private val adapter: StoryListAdapter,
    private val recyclerView: RecyclerView,
) {
    suspend operator fun invoke() {
        val listLoadCallback = androidx.room.support.c(fragment, adapter, 2, recyclerView)
        val list = StoryRepository.loadStories(
            false, androidx.room.c(listLoadCallback, 16)
        )
        // The callback also receives the returned list directly. The cast throws if the result is
        // not an ArrayList.
        listLoadCallback(list as ArrayList<*>)
    }
}
