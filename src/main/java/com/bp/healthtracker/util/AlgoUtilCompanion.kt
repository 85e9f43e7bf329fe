/*
 * Gives the current day number, from 1 to 7, counted from the earlier of the install time and the
 * given timestamp. Non-positive timestamps are ignored.
 */
package com.bp.healthtracker.util

import android.text.format.DateUtils
import core.AppUtil
import kotlin.math.max
import kotlin.math.min

object AlgoUtilCompanion {

    fun getWeekDayByInstall(timestamp: Long): Long {
        val installTime = AppUtil.getAppFirstInstallTime()
        val firstTime = if (timestamp > 0) {
            min(installTime, timestamp)
        } else {
            installTime
        }
        // Counts whole days between day starts, adds one, and clamps the result to 1..7. For
        // example, a first day three days ago gives 4, and one ten days ago gives 7.
        return min(
            max(0L, (app.anim.DateUtils.startOfDay(System.currentTimeMillis()) - app.anim.DateUtils.startOfDay(firstTime)) / DateUtils.DAY_IN_MILLIS) + 1,
            7
        )
    }
}
