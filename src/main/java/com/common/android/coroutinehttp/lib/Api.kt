package com.common.android.coroutinehttp.lib

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * Entry of the coroutine http library: builds the OkHttp client that the Retrofit api runs on.
 */
class Api {
    companion object {
        /** A client with the library's timeouts and the given interceptors, in order. */
        fun initOkHttpClient(vararg interceptors: Interceptor): OkHttpClient {
            val builder = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(25, TimeUnit.SECONDS)
                .writeTimeout(25, TimeUnit.SECONDS)
            interceptors.forEach { builder.addInterceptor(it) }
            return builder.build()
        }
    }
}
