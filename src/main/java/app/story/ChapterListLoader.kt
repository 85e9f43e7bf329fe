package app.story

import app.api.ApiClient
import com.bp.healthtracker.network.entity.req.ChapterListReq
import com.bp.healthtracker.ui.story.ChapterListResultCoroutine
import com.bp.healthtracker.ui.story.StoryDetailsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChapterListLoader(
    private val activity: StoryDetailsActivity,
) {
    suspend operator fun invoke() {
        // execute() blocks, so this must run off the main thread. A missing story sends id 0.
        val book = ApiClient.apiService.getChapterList(ChapterListReq(activity.story?.id ?: 0)).execute()
        // A missing body or list passes null. Otherwise the list is copied into a new ArrayList.
        val data = book.body()?.data?.list?.let { ArrayList(it) }
        withContext(Dispatchers.Main) {
            ChapterListResultCoroutine(data, activity).invoke()
        }
    }
}
