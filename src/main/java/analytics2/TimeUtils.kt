package analytics2

/**
 * The clock the app stamps records and events with. refresh/update remember when a full-screen ad
 * flow last moved on.
 */
object TimeUtils {

    /** Last time refresh or update ran, 0 before that. */
    @JvmField
    var lastUpdateTime: Long = 0L

    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    @JvmStatic
    fun refresh() {
        lastUpdateTime = now()
    }

    @JvmStatic
    fun update() {
        lastUpdateTime = now()
    }
}
