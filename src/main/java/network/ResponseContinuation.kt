package network

/**
 * The suspended caller waiting for a request's result.
 */
interface ResponseContinuation {
    fun resume(value: Any?)

    fun resumeWithException(throwable: Throwable)
}
