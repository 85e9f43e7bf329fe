package network

/**
 * The server's answer to a request: HTTP status code and parsed body.
 */
class ApiResponse(val code: Int, val body: Any?, val message: String = "") {
    val isSuccessful: Boolean
        get() = code in 200..299
}
