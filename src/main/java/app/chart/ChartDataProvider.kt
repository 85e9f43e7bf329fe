package app.chart

import java.util.concurrent.atomic.AtomicInteger

/**
 * Hands out request codes for notification PendingIntents, so two intents built in the same second
 * for the same push do not replace each other's extras.
 */
class ChartDataProvider private constructor() {
    private val counter = AtomicInteger(0)

    /** Cycles through 0..99, staying below the notifyId * 100 step the callers add it to. */
    fun getRequestCode(): Int = counter.getAndIncrement() % 100

    companion object {
        private val INSTANCE = ChartDataProvider()

        @JvmStatic
        fun getInstance(): ChartDataProvider = INSTANCE
    }
}
