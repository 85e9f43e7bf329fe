package app.story

import androidx.recyclerview.widget.RecyclerView
import com.bp.healthtracker.ui.story.StoryFragment
import com.bp.healthtracker.network.entity.resp.StoryEntity
import news.LazyInitializer
import news.StoryRepository

class StoryListLoadCoroutine(
    private val fragment: StoryFragment,
    private val adapter: StoryListAdapter,
    private val recyclerView: RecyclerView,
) {
    suspend operator fun invoke() {
        val listLoadCallback = androidx.room.support.c(fragment, adapter, 2, recyclerView)
        // The fetch is the story list request (LazyInitializer case 0: the first page, empty when
        // nothing came back).
        val list = StoryRepository.loadStories(false) {
            @Suppress("UNCHECKED_CAST")
            LazyInitializer(0)() as List<StoryEntity>
        }
        // The callback also receives the returned list directly. The cast throws if the result is
        // not an ArrayList.
        listLoadCallback(list as ArrayList<*>)
    }
}
