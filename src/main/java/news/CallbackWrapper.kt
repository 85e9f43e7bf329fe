package news

import com.bp.healthtracker.db.entity.NewsEntity
import com.bp.healthtracker.model.NewsShowSource

/**
 * Hands the result of one news list request (NewsRepository.loadNews) to [callback]; keeps the
 * token the request was made with and the source the list is shown in.
 */
class CallbackWrapper(
    val callback: NewsRequestCallback,
    val requestToken: String?,
    val source: NewsShowSource,
) : NewsRequestCallback {
    override suspend fun fetchItems(list: ArrayList<NewsEntity>, token: String, newCount: Int): Any? =
        callback.fetchItems(list, token, newCount)

    override suspend fun loadPage(code: Int): Any? = callback.loadPage(code)
}
