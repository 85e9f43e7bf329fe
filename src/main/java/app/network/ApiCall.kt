package app.network

import app.base.BaseApiProvider
import net.request.ReqResult

/**
 * Runs [request] on the provider's runner, retrying up to retryCount times, and returns the whole
 * response (unlike apiRequest, which returns its data). The last failure also goes to the runner's
 * error handler.
 */
suspend fun <T : Any> apiCall(provider: BaseApiProvider, request: suspend () -> T): ReqResult<T> {
    var attemptsLeft = provider.retryCount
    while (true) {
        try {
            @Suppress("UNCHECKED_CAST")
            val response = provider.apiCreator.executeRequest { request() } as T
            return ReqResult(response, null)
        } catch (e: Exception) {
            if (attemptsLeft <= 0) {
                provider.apiCreator.errorHandler?.onError(e)
                return ReqResult(null, e)
            }
            attemptsLeft--
        }
    }
}
