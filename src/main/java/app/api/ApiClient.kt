/*
 * Builds the app's API service through the base provider and keeps it in the companion's api
 * property for callers. It also turns network exceptions into synthetic responses with code 999,
 * so failures look like ordinary HTTP responses.
 */
package app.api

import app.base.BaseApiProvider
import app.interceptor.ClientInterceptor
import app.network.AuthExpiryInterceptor
import app.network.SignatureInterceptor
import com.bp.healthtracker.PressureApp
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import exception.NetworkExceptionHandler
import net.telvavel.ApiClient as ApiCreator
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.internal.http2.ConnectionShutdownException

/**
 * API 客户端。
 *
 * @see ApiService 服务接口定义
 */
class ApiClient(i: Int) : BaseApiProvider(i) {

    override fun initApi(api: ApiCreator) {
        ApiCreator.initApi(
            api,
            PressureApp.INSTANCE,
            System.getProperty("healthtracker.api.url", "http://localhost:8080"),
            ApiService::class.java,
            NetworkExceptionHandler(),
            SignatureInterceptor(),
            AuthExpiryInterceptor(),
            ClientInterceptor()
        )
        // The !! throws if initApi left api.api null. Since api is lateinit, reading it before
        // initApi has run throws UninitializedPropertyAccessException.
        ApiClient.api = api.api!! as ApiService
    }

    companion object {
        /**
         * Built eagerly when the companion loads, so instance always returns this one object.
         */
        private val INSTANCE = ApiClient(1)

        val instance: ApiClient
            get() = INSTANCE

        /**
         * The singleton API interface.
         */
        lateinit var api: ApiService

        /**
         * 网络异常时构建统一的错误响应（code=999）。
         */
        fun createErrorResponse(exception: Exception, request: Request): Response {
            // Order matters here: SocketTimeoutException, UnknownHostException and
            // ConnectionShutdownException are all IOException subclasses, so they must be tested
            // before the IOException branch or they would get its generic text. In the last two
            // branches, a null message becomes the text "null".
            val error = when (exception) {
                is SocketTimeoutException -> "Timeout - Please check your internet connection"
                is UnknownHostException -> "Unable to make a connection. Please check your internet"
                is ConnectionShutdownException -> "Connection shutdown. Please check your internet"
                is IOException -> "Server is unreachable, please try again later."
                is IllegalStateException -> "${exception.message}"
                else -> exception.message.toString() + ""
            }

            com.bumptech.glide.f.q("CenterHeadInterceptor error $error")
            // For example, a SocketTimeoutException yields code 999, protocol HTTP/1.1, the
            // message "Timeout - Please check your internet connection", and a body of the
            // exception's string wrapped in braces with no media type.
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .message(error)
                .code(999)
                .body(ResponseBody.create(null, "{$exception}"))
                .build()
        }
    }
}
