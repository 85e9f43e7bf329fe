package net.telvavel

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import coroutine.FlowCallAdapterFactory
import com.common.android.coroutinehttp.lib.Api
import com.google.firebase.messaging.v_2
import com.android.billingclient.api.e
import okhttp3.Interceptor
import ti.e0_2
import ti.p0_2
import ti.y_2
import java.net.UnknownHostException
import java.util.Objects

class ApiClient {
    companion object {
        @JvmField
        val apiCompanion = Api.Companion(null)

        @JvmStatic
        fun initApi2(
                client: ApiClient,
                application: Application,
                baseUrl: String,
                apiClass: Class<*>,
                errorCallback: ErrorCallback?,
                interceptors: Array<Interceptor> //接口拦截器管理器
        ) {
            client.application = application
            client.errorHandler = errorCallback
            client.dispatcher = p0_2.b
            val okHttpClient = apiCompanion.initOkHttpClient(*interceptors)
            val builder = v_2()
            builder.k(baseUrl)
            builder.u = Objects.requireNonNull(okHttpClient, "client == null")
            (builder.w as ArrayList<Any>).add(qk.a_2(com.google.gson.h()))
            val factory = FlowCallAdapterFactory.create()
            (builder.x as ArrayList<Any>).add(Objects.requireNonNull(factory, "factory == null"))
            client.api = builder.l().b(apiClass)
        }
    }

    var application: Application? = null
    lateinit var dispatcher: y_2
    var api: Any? = null
    var errorHandler: ErrorCallback? = null

    /**
     * Each failure while config.b is above zero decrements it and calls this method again, so
     * config.b = 2 allows three attempts in all. Once it reaches zero the exception is returned in
     * the result instead of thrown.
     */
    suspend fun requestWithRetry(config: e, request: suspend Any.() -> Any): BillingResult {
        return try {
            application?.let {
                val connectivityManager =
                        it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                // Having no connected network is treated as a failed attempt, so it uses up
                // retries like a request error.
                if (networkInfo == null || !networkInfo.isConnected || !networkInfo.isAvailable) {
                    throw UnknownHostException()
                }
            }
            BillingResult(value = executeRequest(request), exception = null)
        } catch (throwable: Exception) {
            if (config.b <= 0) {
                throwable.toString()
                // When config.a is set, the final failure is returned without calling
                // errorHandler.
                if (!config.a)
                    errorHandler?.onError(throwable)
                return BillingResult(value = null, exception = throwable)
            } else {
                config.b = config.b.dec()
                config.c_3?.invoke()
            }

            // Retries are recursive calls with no delay of their own between attempts.
            requestWithRetry(config, request)
        }
    }

    suspend fun executeRequest(request: suspend Any.() -> Any): Any {
        // api is assigned only by initApi2, so calling this before it fails here.
        if (api == null) {
            throw IllegalArgumentException("reqApi is null,you must invoke initApi() before use")
        }
        (e0_2.w({ api!!.request() }, dispatcher)
                ?: throw IllegalStateException("null response")).apply {
            // A response whose code is not OK becomes an HttpException, so it is retried and
            // reported like a transport error.
            if (this is BillingResponse && !isCodeOk()) {
                throw HttpException(code(), msg() ?: "")
            }
            return this
        }
    }

    /**
     * The result always holds either non-null data or an exception. A success with null data
     * becomes an IllegalStateException.
     */
    suspend fun requestData(config: e, request: suspend Any.() -> Any): BillingResult {
        return requestWithRetry(config, request = request).let {
            val response = it.value as BillingResponse?
            if (response?.data() != null)
                BillingResult(value = response.data(), exception = it.exception)
            else if (it.exception != null)
                BillingResult(value = null, exception = it.exception)
            else
                BillingResult(value = null, exception = IllegalStateException("null response data"))
        }

    }
}
