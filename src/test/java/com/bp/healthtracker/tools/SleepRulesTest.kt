package com.bp.healthtracker.tools

import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** J11: the sleep home's rule for a wake-up time far enough away (tip screen vs. confirmation). */
@RunWith(RobolectricTestRunner::class)
class SleepRulesTest {

    private fun at(hour: Int, minute: Int): Long = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @Test
    fun wakeUpTimeMustBeOverHalfAnHourAhead() {
        // 23:00 -> 07:00 runs past midnight: 8 hours.
        assertTrue(SleepHomeActivity.isMoreThanHalfHourApart(at(23, 0), at(7, 0)))
        // 22:50 -> 23:10: only 20 minutes.
        assertFalse(SleepHomeActivity.isMoreThanHalfHourApart(at(22, 50), at(23, 10)))
        // The same time is not ahead at all.
        assertFalse(SleepHomeActivity.isMoreThanHalfHourApart(at(6, 0), at(6, 0)))
    }
}
