/*
 * Signs every outgoing request and unwraps encrypted JSON responses for the client it is installed
 * in. intercept fills an empty POST body with an empty JSON object and adds base, nonce and
 * timestamp headers. It passes those values with the request path to ELKST.B, and adds sign
 * headers when the result's a is 0. The response then goes through decrypt. decrypt replaces the
 * data field of a BaseResponse<CryptResp> envelope with the text returned by ELKST.C and keeps the
 * code and message.
 */
package exception

import android.text.TextUtils
import app.api.ApiClient
import app.api.UserSession
import app.common.toast.GsonHolder
import com.bp.healthtracker.network.interceptor.HeadInterceptor
import com.bp.healthtracker.network.news.entity.CryptResp
import com.bumptech.glide.f
import com.elkst.ELKST
import com.frame.mvvm.base.Ktx
import com.frame.mvvm.network.entity.BaseResponse
import java.nio.charset.Charset
import log.Logger
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class CryptInterceptor : Interceptor {
    companion object {
        @JvmStatic
        fun decrypt(response: Response): Response {
            f.p(
                response.isSuccessful.toString(),
                "decrypt",
            )
            if (response.isSuccessful)
                try {
                    val body = response.body
                    if (body != null) {
                        val source = body.source()
                        source.request(Long.MAX_VALUE) // Buffer the entire body.
                        val buffer = source.buffer
                        // Starts from the platform default and takes the content type's charset
                        // only when it declares one.
                        var charset: Charset? = Charset.defaultCharset()
                        val contentType = body.contentType()
                        if (contentType != null) {
                            charset = contentType.charset(charset)
                        }
                        // Reading a clone leaves the buffered original bytes unread, so the
                        // untouched response can still be returned and consumed on every fallback
                        // path.
                        val bufferClone = buffer.clone()
                        val json = bufferClone.readString(charset!!)
                        if (!TextUtils.isEmpty(json)) {
                            val resp = GsonHolder.getGson().fromJson<BaseResponse<CryptResp>>(
                                json,
                                CryptRespType().type
                            )
                            val code = resp.code
                            val message = resp.message
                            val data: CryptResp? = resp.data
                            val info = UserSession.getUserInfo()
                            val logId = UserSession.getUserId().toString()
                            // Decryption needs a sign_key, an encryp_buffer and a non-empty user
                            // id; otherwise the encrypted envelope passes through unchanged.
                            if (data?.sign_key != null && data.encryp_buffer != null && !TextUtils.isEmpty(
                                    logId
                                )
                            ) {
                                val decryptedResponse = ELKST.C(
                                    Ktx.appContext,
                                    data.sign_key,
                                    data.encryp_buffer,
                                    logId
                                )
                                if (decryptedResponse.a == 0) {
                                    if (!TextUtils.isEmpty(decryptedResponse.b)) {
                                        // The envelope is rebuilt as text. message is re-encoded
                                        // by Gson so its quotes are escaped, while the decrypted
                                        // text is inserted raw as data. For code 0, message ok and
                                        // decrypted text {"x":1}, the body becomes {"code":
                                        // 0,"message": "ok","data": {"x":1}}.
                                        val decryptedJson =
                                            "{\"code\": $code,\"message\": ${GsonHolder.getGson().toJson(message)},\"data\": ${decryptedResponse.b}}"
                                        // 打印解密后的完整JSON
                                        Logger.print(decryptedJson)
                                        // The new body reuses the original content type.
                                        val newResponse = decryptedJson.toResponseBody(contentType)
                                        // 打印新的响应体
                                        Logger.print(newResponse.toString())
                                        return response.newBuilder()
                                            .body(
                                                newResponse
                                            ).build()
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    e.printStackTrace()
                    f.p(
                        Unit::class.java.getName(),
                        "decrypt",
                    )
                }
            // Reached for non-success responses, empty bodies, a result whose a is not 0, empty
            // decrypted text or any caught exception.
            return response
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var oriRequest: Request = chain.request()
        val builder = oriRequest.newBuilder()
        if (oriRequest.method == "POST") {
            val postBody = oriRequest.body
            // && binds tighter than ||, so a body is replaced when it is null, or when it has no
            // positive length and no content type. An empty body that declares a type is kept.
            if (postBody == null || postBody.contentLength() <= 0 && postBody.contentType() == null) {
                builder.post(
                    "{}".toRequestBody(
                        "application/json;charset=utf-8".toMediaTypeOrNull()
                    )
                )
            }
        }
        oriRequest = builder.build()
        //获取请求url
        var url = oriRequest.url.toString()
        val newBuilder = oriRequest.newBuilder()
        val baseData = HeadInterceptor.getBaseData()
        val userInfo = UserSession.getUserInfo()
        baseData.addProperty("user_id", UserSession.getUserId())
        baseData.addProperty("oe_version", "10001")
        // The same base string is sent as a header and passed twice into ELKST.B.
        val base = baseData.toString()
        newBuilder.addHeader("base", base)
        val nonce = com.bumptech.glide.e.j()
        val currentTime = System.currentTimeMillis()
        // The !! makes a null result throw before anything is sent, outside the try below.
        newBuilder.addHeader("nonce", nonce!!)
        newBuilder.addHeader("timestamp", currentTime.toString())
        // Strips the fixed host prefix so only the path and query are signed; a URL on another
        // host is signed in full.
        val pos = url.indexOf("https://api.news.service.example")
        if (pos >= 0) {
            val newSubPos = pos + "https://api.news.service.example".length
            url = url.substring(newSubPos, url.length)
        }
        val ret = ELKST.B(
            Ktx.appContext,
            base,
            nonce,
            currentTime.toString(),  //用于计算sign的url从域名后面即开始是path的部分开始计算
            url,
            base
        )
        // When a is not 0, the request is still sent, only without sign and c_sign.
        if (ret.a == 0) {
            newBuilder.addHeader("sign", ret.b)
            newBuilder.addHeader("c_sign", ret.c)
            f.q("sign " + ret.b + " c_sign " + ret.c)
        }
        val newRequest = newBuilder.build()
        return try {
            // Every response goes through decrypt, and exceptions are turned into a response by
            // ApiClient.createErrorResponse.
            val resp = decrypt(chain.proceed(newRequest))
            resp
        } catch (e: Exception) {
            ApiClient.createErrorResponse(e, newRequest)
        }
    }
}
