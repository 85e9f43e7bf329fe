/*
 * Requests a page of the sleep article list chosen by the caller and returns the untyped response
 * unchanged.
 */
package app.task

import com.bp.healthtracker.network.entity.req.SleepArticleListReq
import app.api.ApiService

class FetchSleepArticlePageCoroutine(
    private val page: Int
) {
    suspend fun invokeSuspend(api: ApiService): Any? = api.getSleepArticleList(
        SleepArticleListReq(page)
    )
}
