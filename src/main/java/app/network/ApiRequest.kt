package app.network

import app.base.BaseApiProvider
import com.frame.mvvm.network.entity.BaseResponse
import net.request.ReqResult

/**
 * Runs [request] on the provider's runner, retrying up to retryCount times, as ApiModule.req does.
 * The result holds the response data, or the error of the last attempt, which also goes to the
 * runner's error handler.
 */
suspend fun <T> apiRequest(provider: BaseApiProvider, request: suspend () -> BaseResponse<T>): ReqResult<T> {
    var attemptsLeft = provider.retryCount
    while (true) {
        try {
            val response = provider.apiCreator.executeRequest { request() } as BaseResponse<*>
            @Suppress("UNCHECKED_CAST")
            val data = response.data as T?
                ?: return ReqResult(null, IllegalStateException("null response data"))
            return ReqResult(data, null)
        } catch (e: Exception) {
            if (attemptsLeft <= 0) {
                provider.apiCreator.errorHandler?.onError(e)
                return ReqResult(null, e)
            }
            attemptsLeft--
        }
    }
}
