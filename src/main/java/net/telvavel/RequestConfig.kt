package net.telvavel

/**
 * Options of one ApiClient request: [silent] keeps the final failure from the error handler,
 * [retries] is the number of extra attempts left and [onRetry] runs before each retry.
 */
class RequestConfig(
    var silent: Boolean = false,
    var retries: Int = 0,
    var onRetry: (() -> Unit)? = null
)
