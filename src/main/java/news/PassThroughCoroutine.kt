/*
 * Suspending call that returns ApiService.checkVersion's result unchanged.
 */
package news

import app.api.ApiService

class PassThroughCoroutine(
    private val client: ApiService
) {
    suspend operator fun invoke(): Any = client.checkVersion()
}
