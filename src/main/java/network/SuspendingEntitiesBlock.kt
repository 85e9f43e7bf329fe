package network

/**
 * Callback of a request: the answer, or the failure that kept it from arriving.
 */
interface SuspendingEntitiesBlock {
    fun onResult(call: ResultInfo?, response: ApiResponse)

    fun onFailure(call: ResultInfo?, throwable: Throwable)
}
