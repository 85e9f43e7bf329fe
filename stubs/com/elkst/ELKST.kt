package com.elkst

import android.content.Context

/**
 * Stand-in for the signing and crypt native library of the app's servers, which cannot be had.
 * It signs and decrypts nothing: both calls answer with a non-zero code, so CryptInterceptor sends
 * the request without sign headers and passes each response through unchanged.
 */
object ELKST {

    /** Result of a call: a is 0 on success; b and c carry the outputs. */
    class Result(@JvmField val a: Int, @JvmField val b: String, @JvmField val c: String)

    /** Signs a request (base, nonce, timestamp, url path, base). */
    @JvmStatic
    fun B(context: Context, base: String, nonce: String, timestamp: String, url: String, extra: String): Result =
        Result(-1, "", "")

    /** Decrypts a response body (sign key, encrypted buffer, user id). */
    @JvmStatic
    fun C(context: Context, signKey: String, buffer: String, userId: String): Result =
        Result(-1, "", "")
}
