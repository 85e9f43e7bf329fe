/*
 * Sends HTTP requests through one shared OkHttpClient, built on first use with a 10 second connect
 * timeout and 25 second read and write timeouts. sendGet enqueues a GET handled by a
 * RequestCallback, and postJson gzips a JSON string, labels it Content-Encoding gzip and enqueues
 * it with the caller's LocationRequestHelper. Both return at once, and results arrive on OkHttp's
 * dispatcher threads.
 */
package app.net

import android.text.TextUtils
import callbacks.RequestCallback
import com.jalvator.ads.admanager.log.AdLog
import common.LocationRequestHelper
import okhttp3.Dispatcher
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream

object HttpUtils {
    var client: OkHttpClient? = null

    /**
     * The lock is taken only while client is null, and the inner check stops two threads that both
     * passed the outer one from each building a client.
     */
    fun buildClient(): OkHttpClient {
        if (client == null) {
            synchronized(HttpUtils::class.java) {
                if (client == null) {
                    val okHttpClient = OkHttpClient.Builder()
                    okHttpClient.dispatcher(Dispatcher())
                    okHttpClient.connectTimeout(10, TimeUnit.SECONDS)
                    okHttpClient.readTimeout(25, TimeUnit.SECONDS)
                    okHttpClient.writeTimeout(25, TimeUnit.SECONDS)
                    client = okHttpClient.build()
                }
                return client!!
            }
        }
        return client!!
    }


    var JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaTypeOrNull()

    /**
     * A null or empty url returns without sending anything.
     */
    fun sendGet(url: String?) {
        if (TextUtils.isEmpty(url)) return
        val builder = Request.Builder()
        builder.url(url!!)
        builder.method("GET", null)
        val request = builder.build()
        buildClient().newCall(request).enqueue(RequestCallback())
    }

    /**
     * 发送 json 报文请求
     */
    fun postJson(body: String?, requestUrl: String?, callback: LocationRequestHelper?) {
        if (com.bumptech.glide.e.q()) AdLog.e("c", "send body: $body")
        val builder = Request.Builder()
        // A null requestUrl throws here before any request is built, and a null body is sent as a
        // gzipped empty string.
        builder.url(requestUrl!!)
        if (JSON_MEDIA_TYPE == null) {
            JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaTypeOrNull()
        }
        builder.post(RequestBody.create(JSON_MEDIA_TYPE, gzip(body ?: "")))
        builder.addHeader("Content-Encoding", "gzip")
        val request = builder.build()
        // Asynchronous: the call returns at once and the outcome is delivered to callback.
        buildClient().newCall(request).enqueue(callback!!)
    }

    private fun gzip(data: String): ByteArray {
        val out = ByteArrayOutputStream()
        // use closes the stream, which writes the gzip trailer, so out must be read only
        // afterwards.
        GZIPOutputStream(out).use { it.write(data.toByteArray(Charsets.UTF_8)) }
        return out.toByteArray()
    }
}
