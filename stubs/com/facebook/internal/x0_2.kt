// Stand-in for the Facebook SDK's Utility helpers (obfuscated name): hashing, the data processing
// check (never restricted here) and debug logging.
package com.facebook.internal

import android.util.Log
import java.security.MessageDigest

object x0_2 {
    /** Hex digest of [bytes] with [algorithm]; null when the algorithm is not available. */
    @JvmStatic
    fun w(algorithm: String, bytes: ByteArray): String? = try {
        MessageDigest.getInstance(algorithm).digest(bytes).joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        null
    }

    /** Whether data processing is restricted; no such option is set here. */
    @JvmStatic
    fun B(): Boolean = false

    @JvmStatic
    fun I(tag: String, e: Exception) {
        Log.d(tag, e.javaClass.simpleName + ": " + e.message)
    }
}
