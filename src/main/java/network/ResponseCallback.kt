package network

/**
 * Callback of a request: the answer, or the failure that kept it from arriving.
 */
interface ResponseCallback {
    fun onResult(call: CancelableCall?, response: ApiResponse)

    fun onFailure(call: CancelableCall?, throwable: Throwable)
}
