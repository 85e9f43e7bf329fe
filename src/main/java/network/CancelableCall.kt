package network

/**
 * A request to the app's server whose result is awaited.
 */
interface CancelableCall {
    fun cancel()
}
