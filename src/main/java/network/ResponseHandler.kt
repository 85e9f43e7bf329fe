package network

/**
 * Hands a request's answer to the waiting caller: the body of a successful answer, or an error
 * naming the status of any other.
 */
object ResponseHandler {
    @JvmStatic
    fun complete(block: ResponseContinuation, response: ApiResponse) {
        if (response.isSuccessful) {
            block.resume(response.body)
        } else {
            block.resumeWithException(IllegalStateException("HTTP ${response.code} ${response.message}"))
        }
    }
}
