/*
 * Watches responses for a session-expiry code. After the request proceeds, the whole body is
 * copied through a peek so the original stays unread for later consumers. The copy is then parsed
 * as a BaseResponse, and the login state is cleared when its code is -5. Bodies that fail to parse
 * are reported to Crashlytics with the request path, the user info and the raw JSON. The response
 * passed back is the one received, unless proceeding itself failed.
 */
package app.network

import android.text.TextUtils
import com.bumptech.glide.f
import com.frame.mvvm.network.entity.BaseResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.api.ApiClient
import app.api.UserSession
import app.common.toast.GsonHolder
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import java.net.URL

class AuthExpiryInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val response = try {
            chain.proceed(originalRequest)
        } catch (e: Exception) {
            // A network failure is not rethrown, and the caller gets the response built by
            // ApiClient.createErrorResponse instead.
            return ApiClient.createErrorResponse(e, originalRequest)
        }
        
        val requestUrl = originalRequest.url
        // Read a copy of the body so the response stays readable downstream
        val body = response.body!!
        val peekBody = body.source().peek()
        val buffer = Buffer()
        
        // Asks the peek source to buffer the entire body, so a large body is held in memory in
        // full, and remaining then equals that buffered size.
        peekBody.request(Long.MAX_VALUE)
        var remaining = Math.min(Long.MAX_VALUE, peekBody.buffer.size)
        while (remaining > 0) {
            val read = peekBody.read(buffer, remaining)
            if (read == -1L) {
                throw java.io.EOFException()
            }
            remaining -= read
        }
        
        val bodyMediaType = body.contentType()
        val bufferSize = buffer.size
        // The text is decoded with the charset of the body's content type, or UTF-8 when none is
        // given.
        val responseBodyString = buffer.asResponseBody(bodyMediaType, bufferSize).string()
        
        if (!TextUtils.isEmpty(responseBodyString)) {
            try {
                val url = try {
                    URL(requestUrl.toString())
                } catch (e: java.net.MalformedURLException) {
                    throw RuntimeException(e)
                }
                f.p("request  ${url.path}", "TokenInterceptor")
                
                val resp = GsonHolder.getGson().fromJson(responseBodyString, BaseResponse::class.java) as BaseResponse<*>
                // For example, a body of {"code":-5} clears the session, while the response still
                // goes on to the caller.
                if (resp.code == -5) {
                    UserSession.clearLoginState()
                }
            } catch (e: Exception) {
                // Any parse or cast failure lands here, including JSON that is not an object, and
                // so does the RuntimeException wrapping a malformed URL above.
                e.printStackTrace()
                try {
                    val path = try {
                        URL(requestUrl.toString())
                    } catch (mal: java.net.MalformedURLException) {
                        throw RuntimeException(mal)
                    }.path
                    val userInfoStr = UserSession.getUserInfo().toString()
                    val crashlytics = FirebaseCrashlytics.getInstance()
                    crashlytics.setCustomKey("User", userInfoStr)
                    
                    val message = "requestApi: $path, response json: $responseBodyString"
                    FirebaseCrashlytics.getInstance().log(message)
                    
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }
        }
        
        return response
    }
}
