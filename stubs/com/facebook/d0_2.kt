package com.facebook

/**
 * Stand-in for the Facebook SDK's service error (facebook-login is not served): a
 * [FacebookException] that carries the server's request error [n].
 */
class d0_2(val n: RequestError) : FacebookException(n.a()) {
    /** The server's error: [w] its type, [u] its code, [a] its message. */
    class RequestError(val w: String?, val u: Int, private val message: String?) {
        fun a(): String? = message
    }
}
