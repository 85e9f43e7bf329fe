package news

/**
 * Orders record stats by their latest record, newest first; stats without any record
 * (latestTime 0) or null go last.
 */
class LatestRecordComparator : Comparator<PressureStats?> {
    override fun compare(a: PressureStats?, b: PressureStats?): Int =
        (b?.latestTime ?: 0L).compareTo(a?.latestTime ?: 0L)
}
