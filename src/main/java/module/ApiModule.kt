package module

import net.telvavel.ApiClient

/**
 * Base of an API holder: builds one request runner and lets the subclass configure it.
 * retryCount is the number of extra attempts a failed request may make.
 */
abstract class ApiModule(val retryCount: Int) {

    /** The configured runner; configure has run on it by the time the constructor returns. */
    val apiClient: ApiClient = ApiClient()

    init {
        configure(apiClient)
    }

    /** Sets the base URL, service interface and interceptors of [apiClient]. */
    abstract fun configure(apiClient: ApiClient)
}
