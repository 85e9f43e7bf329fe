/*
 * Registers the news and weather service with its ApiClient when configure runs, reading the base
 * URL from the healthtracker.news.url system property with a local default. api is lateinit, so
 * reading it before configure has run throws.
 */
package exception

import app.network.AuthExpiryInterceptor
import com.bp.healthtracker.PressureApp
import interceptor.NewsInterceptor
import module.ApiModule
import net.telvavel.ApiClient

/**
 * 新闻API提供者
 * 负责初始化和提供新闻API服务
 */
object NewsApiProvider : ApiModule(1) {
    
    /** API服务实例 */
    lateinit var api: WeatherNewsApi
    
    override fun configure(apiClient: ApiClient) {
        // 初始化API客户端，配置拦截器链
        ApiClient.initApi(
            apiClient,
            PressureApp.INSTANCE,
            System.getProperty("healthtracker.news.url", "http://localhost:8080"),
            WeatherNewsApi::class.java,
            NetworkExceptionHandler(),
            CryptInterceptor(),
            AuthExpiryInterceptor(),
            NewsInterceptor()
        )
        // 转换API服务类型
        val service: Any = apiClient.api as Any
        api = service as WeatherNewsApi
    }
}
