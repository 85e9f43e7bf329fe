/*
 * Suspending call that returns ApiService.getArticles's result unchanged.
 */
package news

import app.api.ApiService

class ArticlesCoroutine(
    private val client: ApiService
) {
    suspend operator fun invoke(): Any = client.getArticles()
}
