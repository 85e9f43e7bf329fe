package util

import app.anim.DateUtils
import java.util.Random

/** Helpers shared by the launch reports: a random source for report delays and a day check. */
object LaunchReportHelper {
    @JvmField
    val random = Random()

    /** True when both times fall on the same local calendar day. */
    @JvmStatic
    fun isSameDay(first: Long, second: Long): Boolean = DateUtils.isSameDay(first, second)
}
