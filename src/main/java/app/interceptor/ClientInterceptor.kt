package app.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Last interceptor of the app API client: logs each call's method, URL and response code.
 */
class ClientInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        Log.d("ClientInterceptor", "${request.method} ${request.url} -> ${response.code}")
        return response
    }
}
