/*
 * Fetches the current story's chapter list and passes it, copied into an ArrayList, to
 * StoryListLoadCoroutine on the main thread.
 */
package app.story

import app.api.ApiClient
import com.bp.healthtracker.network.entity.req.ChapterListReq
import com.bp.healthtracker.ui.story.StoryDetailsActivity
import com.bp.healthtracker.ui.story.StoryListLoadCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChapterListLoader(
    private val activity: StoryDetailsActivity,
) {
    suspend operator fun invoke() {
        // execute() runs the request on the calling thread. A missing story sends id 0.
        val book = ApiClient.api.getChapterListFlow(ChapterListReq(activity.story?.id ?: 0)).execute()
        // Null when the body, its data or its list is missing. That null is passed on unchanged.
        val data = book.body()?.data?.list?.let { ArrayList(it) }
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, StoryListLoadCoroutine(data, activity, null) as suspend CoroutineScope.() -> Any?)
    }
}
