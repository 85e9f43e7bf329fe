package net.request

import com.frame.mvvm.network.entity.BaseResponse
import module.ApiModule
import kotlin.coroutines.cancellation.CancellationException

/** Outcome of a request: value is the response data when error is null. */
class ReqResult<T>(val value: T?, val error: Exception?)

/**
 * Runs [request] on this module's runner, retrying up to retryCount times. A response whose code
 * is not OK fails with HttpException; the last failure goes to the runner's error handler.
 */
suspend fun <T> ApiModule.req(request: suspend () -> BaseResponse<T>): ReqResult<T> {
    var attemptsLeft = retryCount
    while (true) {
        try {
            val response = apiClient.executeRequest { request() } as BaseResponse<*>
            @Suppress("UNCHECKED_CAST")
            val data = response.data as T?
                ?: return ReqResult(null, IllegalStateException("null response data"))
            return ReqResult(data, null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (attemptsLeft <= 0) {
                apiClient.errorHandler?.onError(e)
                return ReqResult(null, e)
            }
            attemptsLeft--
        }
    }
}
