/*
 * Requests the first page of the sleep article list and returns the untyped response.
 */
package app.task

import com.bp.healthtracker.network.entity.req.SleepArticleListReq
import app.api.ApiService

class FetchSleepArticleListCoroutine {
    suspend fun invokeSuspend(api: ApiService): Any? = api.getSleepArticleList(
        SleepArticleListReq(1)
    )
}
