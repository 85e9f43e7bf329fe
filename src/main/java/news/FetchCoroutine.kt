/*
 * Suspending call that returns ApiService.getDreamList's result unchanged, with no arguments.
 */
package news

import app.api.ApiService

class FetchCoroutine(
    private val client: ApiService
) {
    suspend operator fun invoke(): Any = client.getDreamList()
}
