package analytics2

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.GzipSink
import okio.buffer

/**
 * The clock the app stamps records and events with. refresh/update remember when a full-screen ad
 * flow last moved on.
 */
object TimeUtils {

    /** Last time refresh or update ran, 0 before that. */
    @JvmField
    var lastUpdateTime: Long = 0L

    /**
     * Compresses the body of a request that declares "Content-Encoding: gzip" (the analytics sends
     * set the header and hand over plain JSON); other requests go out as they are.
     */
    @JvmField
    val requestInterceptor = Interceptor { chain ->
        val request = chain.request()
        val body = request.body
        if (body == null || request.header("Content-Encoding") != "gzip") {
            chain.proceed(request)
        } else {
            val gzipped = object : RequestBody() {
                override fun contentType(): MediaType? = body.contentType()
                override fun contentLength(): Long = -1L
                override fun writeTo(sink: BufferedSink) {
                    val gzipSink = GzipSink(sink).buffer()
                    body.writeTo(gzipSink)
                    gzipSink.close()
                }
            }
            chain.proceed(request.newBuilder().method(request.method, gzipped).build())
        }
    }

    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    @JvmStatic
    fun refresh() {
        lastUpdateTime = now()
    }

    @JvmStatic
    fun update() {
        lastUpdateTime = now()
    }
}
