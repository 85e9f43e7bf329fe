/*
 * Holds the band counts and latest reading filled by loadStats, and turns the counts into
 * percentages of allCount.
 */
package news

import java.lang.ref.SoftReference

data class PressureStats(
    val type: MeasureType = MeasureType.Pressure,
    var allCount: Int = 0,
    var highCount: Int = 0,
    var normalCount: Int = 0,
    var lowCount: Int = 0,
    var lastValue: String = "0",
    var latestTime: Long = 0,
    var cachedRef: SoftReference<*>? = null,
    var latestRecord: Any? = null,
) {
    /**
     * Zero allCount returns 0F instead of dividing; 3 high out of 4 gives 75.0.
     */
    fun getHighRate() = if (allCount == 0) 0F else (highCount.toFloat() / allCount) * 100
    fun getLowRate() = if (allCount == 0) 0F else (lowCount.toFloat() / allCount) * 100
    fun getNormalRate() = if (allCount == 0) 0F else (normalCount.toFloat() / allCount) * 100
    /**
     * Prints only the counts and lastValue.
     */
    override fun toString(): String {
        return "allCount:${allCount} highCount:${highCount} normalCount:${normalCount} lowCount:${lowCount} lastValue:${lastValue}"
    }
}
