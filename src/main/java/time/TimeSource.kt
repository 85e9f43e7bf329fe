package time

/** A clock: the current time in milliseconds. */
interface TimeSource {
    fun getTime(): Long
}
