package app.task

import app.api.ApiService

/**
 * Request block for the breathing sound list. The argument is the arity the block was built with
 * and does not change the request.
 */
class PloyRetryScheduler(private val arity: Int) {
    suspend operator fun invoke(api: ApiService): Any? = api.getBreatheSoundList()
}
