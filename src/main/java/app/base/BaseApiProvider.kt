package app.base

import net.telvavel.ApiClient as ApiCreator

/**
 * Base of the app's API clients: builds one request runner and lets the subclass configure it.
 * retryCount is the number of extra attempts a failed request may make.
 */
abstract class BaseApiProvider(val retryCount: Int) {

    /** The configured runner; initApi has run on it by the time the constructor returns. */
    val apiCreator: ApiCreator = ApiCreator()

    init {
        initApi(apiCreator)
    }

    /** Sets the base URL, service interface and interceptors of [api]. */
    abstract fun initApi(api: ApiCreator)
}
