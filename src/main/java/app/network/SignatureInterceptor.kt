/*
 * Adds signing headers to each request: base data, a nonce, a millisecond timestamp, an optional
 * user token and a sign computed from the first three. POST requests without a usable body first
 * get an empty JSON object.
 */
package app.network

import android.text.TextUtils
import com.bp.healthtracker.network.interceptor.HeadInterceptor
import com.bumptech.glide.e
import app.api.ApiClient
import app.api.UserSession
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.nio.charset.Charset
import java.util.Locale

class SignatureInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val builder = originalRequest.newBuilder()
        val method = originalRequest.method
        
        // POST requests without a body are sent with an empty JSON object
        if (method == "POST") {
            val body = originalRequest.body
            // A body is kept when it reports a positive length or any content type. For example, a
            // null body, or a zero-length body without a type, is replaced by {}.
            if (body != null && (body.contentLength() > 0L || body.contentType() != null)) {

            } else {
                val emptyBody = "{}".toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull())
                builder.post(emptyBody)
            }
        }
        
        val headData = HeadInterceptor.getBaseData()
        // The same string is sent as the header and placed in the signed text, so the two must
        // stay in sync.
        val base = headData.toString()
        builder.addHeader("base", base)
        
        val nonce = e.j()
        val timestamp = System.currentTimeMillis()
        // A null from e.j() throws here, outside the final try, so it escapes intercept instead of
        // becoming an error response.
        builder.addHeader("nonce", nonce!!)
        builder.addHeader("timestamp", timestamp.toString())
        
        // Add token if available
        var token = ""
        if (UserSession.hasSyncedUser()) {
            // The token is sent only for a synced user with a non-empty token, and it is not part
            // of the signed text.
            token = UserSession.getUserInfo().model?.token ?: ""
        }
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("token", token)
        }
        
        // Sign is the upper-case MD5 of the signed fields and the key
        val signStr = "base=$base&nonce=$nonce&timestamp=$timestamp&key=YOUR_SIGN_KEY"
        var sign = ""
        try {
            val instance = java.security.MessageDigest.getInstance("MD5")
            val digest = instance.digest(signStr.toByteArray(Charset.forName("UTF-8")))
            val sb = StringBuilder()
            for (b in digest) {
                // Masking maps a signed byte to 0..255 and the padding keeps two digits per byte.
                // For example, -1 becomes ff and 10 becomes 0a, giving 32 hex characters.
                val i = b.toInt() and 255
                if (i < 16) {
                    sb.append("0")
                }
                sb.append(Integer.toHexString(i))
            }
            sign = sb.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If hashing failed, the sign header is still added, with an empty value.
        builder.addHeader("sign", sign.uppercase(Locale.getDefault()))
        
        return try {
            val request = builder.build()
            chain.proceed(request)
        } catch (e: Exception) {
            ApiClient.createErrorResponse(e, originalRequest)
        }
    }
}
