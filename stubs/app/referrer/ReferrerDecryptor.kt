// Stand-in for the decryption and upload of the encrypted install referrer (cipher text and nonce
// from the install referrer service). It needs the app's secret key and the app's server, neither of
// which is part of this build, so nothing is decrypted or sent and [onSuccess] is never called; the
// referrer then stays marked as not synced.
package app.referrer

import android.content.Context
import android.util.Log

class ReferrerDecryptor(
    context: Context,
    nonce: String,
    cipher: String,
    private val onSuccess: () -> Any?
) {
    init {
        Log.w("InstallReferrerClient", "referrer decryption is not available in this build")
    }
}
