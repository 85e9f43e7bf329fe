/*
 * Requests one article's detail from the API, keyed by the entity's id, and returns the raw
 * untyped response.
 */
package app.task

import com.bp.healthtracker.db.entity.ArticlesEntity
import com.bp.healthtracker.network.entity.req.ArticlesDetailReq
import app.api.ApiService

class FetchArticleDetailCoroutine(
    private val article: ArticlesEntity
) {
    suspend fun invokeSuspend(api: ApiService): Any? = api.getArticleDetail(
        ArticlesDetailReq(article.id)
    )
}
