// Stand-in for the Facebook SDK's bolts TaskCompletionSource (obfuscated name): holds the result or
// error of a background call.
package com.facebook.bolts

class p_2 {
    @Volatile
    var result: Any? = null
        private set

    @Volatile
    var error: Exception? = null
        private set

    fun setResult(value: Any?) {
        result = value
    }

    fun setError(e: Exception) {
        error = e
    }
}
