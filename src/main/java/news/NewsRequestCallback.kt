package news

import com.bp.healthtracker.db.entity.NewsEntity

/** Receiver of one news list request: the news fetched (with the next token) or the error code. */
interface NewsRequestCallback {
    /** [token] asks for the next page (empty when all is served); [newCount] is how many are new. */
    suspend fun fetchItems(list: ArrayList<NewsEntity>, token: String, newCount: Int): Any?

    /** The request failed with [code] (the HTTP code, -1 for other failures). */
    suspend fun loadPage(code: Int): Any?
}
