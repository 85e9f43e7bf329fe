/*
 * Wraps a Retrofit service for suspend requests, adding a network check, retries and response-code
 * handling. initApi must run first: it stores the application, the error callback and the IO
 * dispatcher, and builds the service object. requestWithRetry checks connectivity and then calls
 * executeRequest. executeRequest runs the caller's lambda on the dispatcher with the service as
 * its receiver, and turns a CodedResponse with a failing code into HttpException. requestData sits
 * on top and unwraps data().
 */
package net.telvavel

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import coroutine.FlowCallAdapterFactory
import com.common.android.coroutinehttp.lib.Api
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.UnknownHostException
import java.util.Objects

class ApiClient {
    companion object {
        @JvmField
        val apiCompanion = Api.Companion

        @JvmStatic
        fun initApi(
                client: ApiClient,
                application: Application,
                baseUrl: String,
                apiClass: Class<*>,
                errorCallback: ErrorCallback?,
                vararg interceptors: Interceptor //接口拦截器管理器
        ) {
            client.application = application
            client.errorHandler = errorCallback
            client.dispatcher = Dispatchers.IO
            val okHttpClient = apiCompanion.initOkHttpClient(*interceptors)
            val builder = Retrofit.Builder()
            builder.baseUrl(baseUrl)
            builder.client(Objects.requireNonNull(okHttpClient, "client == null"))
            builder.addConverterFactory(GsonConverterFactory.create(Gson()))
            val factory = FlowCallAdapterFactory()
            builder.addCallAdapterFactory(Objects.requireNonNull(factory, "factory == null"))
            // Retrofit creates an implementation of apiClass, but it is stored as Any, so request
            // lambdas see an untyped receiver.
            client.api = builder.build().create(apiClass)
        }
    }

    var application: Application? = null
    /**
     * initApi sets this to Dispatchers.IO. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dispatcher: CoroutineDispatcher
    var api: Any? = null
    var errorHandler: ErrorCallback? = null

    /**
     * Each failure while config.retries is above zero decrements it and calls this method again, so
     * config.retries = 2 allows three attempts in all. Once it reaches zero the exception is returned in
     * the result instead of thrown.
     */
    suspend fun requestWithRetry(config: RequestConfig, request: suspend Any.() -> Any): RequestResult {
        return try {
            // When application is null, the connectivity check is skipped entirely.
            application?.let {
                val connectivityManager =
                        it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val networkInfo = connectivityManager.activeNetworkInfo
                if (networkInfo == null || !networkInfo.isConnected || !networkInfo.isAvailable) {
                    // A missing network counts as a failure, so it uses up a retry like any other
                    // error.
                    throw UnknownHostException()
                }
            }
            RequestResult(executeRequest(request), null)
        } catch (throwable: Exception) {
            if (config.retries <= 0) {
                throwable.toString()
                // When config.silent is set, the final failure is returned without calling
                // errorHandler.
                if (!config.silent)
                    errorHandler?.onError(throwable)
                return RequestResult(null, throwable)
            } else {
                // This mutates the caller's RequestConfig, so reusing the same config starts with
                // the reduced count.
                config.retries = config.retries.dec()
                config.onRetry?.invoke()
            }

            // The next attempt starts immediately, with no delay between attempts.
            requestWithRetry(config, request)
        }
    }

    suspend fun executeRequest(request: suspend Any.() -> Any): Any {
        // api is assigned only by initApi, so calling this before it fails here.
        if (api == null) {
            throw IllegalArgumentException("reqApi is null,you must invoke initApi() before use")
        }
        (withContext(dispatcher) { api!!.request() }
                ?: throw IllegalStateException("null response")).apply {
            // For example, a failing code() of 500 with a null msg() throws HttpException(500,
            // ""), which requestWithRetry retries like any other failure.
            if (this is CodedResponse && !isCodeOk()) {
                throw HttpException(code(), msg() ?: "")
            }
            return this
        }
    }

    suspend fun requestData(config: RequestConfig, request: suspend Any.() -> Any): RequestResult {
        return requestWithRetry(config, request = request).let {
            // The value is cast to CodedResponse, so a successful result of another type throws
            // here, outside the retry loop. Non-null data() is returned; otherwise the stored
            // error is returned, or an IllegalStateException when no error was recorded.
            val response = it.value as CodedResponse?
            if (response?.data() != null)
                RequestResult(response.data(), it.error)
            else if (it.error != null)
                RequestResult(null, it.error)
            else
                RequestResult(null, IllegalStateException("null response data"))
        }

    }
}
