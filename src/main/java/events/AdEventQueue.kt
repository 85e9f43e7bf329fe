package events

/**
 * The ad events waiting to be reported. When a report fails (TaskDispatcher task 9), a code in
 * [retryCodes] puts the batch back in front, at most 5 times in a row ([retryCount]); a code in
 * [skipCodes] drops it.
 */
object AdEventQueue {
    /** Codes for a batch the server refused for good. */
    @JvmField
    val skipCodes: Set<Int?> = setOf(400, 401, 403, 404, 413)

    /** Codes for a failure worth trying again: timeout, too many requests, server errors. */
    @JvmField
    val retryCodes: Set<Int?> = setOf(408, 429, 500, 502, 503, 504)

    @JvmField
    var retryCount = 0

    private val pendingEvents = ArrayList<Any?>()

    @JvmStatic
    fun getPendingEvents(): MutableList<Any?> = pendingEvents
}
