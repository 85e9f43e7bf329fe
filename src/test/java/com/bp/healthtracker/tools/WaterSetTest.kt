package com.bp.healthtracker.tools

import android.os.Looper
import app.analytics3.SettingsCache
import com.bp.healthtracker.ui.activity.water.WaterSetActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The water settings store the daily cups, clamped to 1..10. */
@RunWith(RobolectricTestRunner::class)
class WaterSetTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun cupsAreSavedWithinTheirRange() {
        val activity = Robolectric.buildActivity(WaterSetActivity::class.java).setup().visible().get()
        val b = activity.binding

        // Too many cups: saved as the maximum.
        b.etCups.setText("15")
        b.tvSaveCups.performClick()
        idle()
        assertEquals(10, SettingsCache.userWaterCups)
        assertEquals("10", b.etCups.text.toString())

        // Stepping down from there and saving stores 9.
        b.ivCupsReduce.performClick()
        idle()
        // The save button is debounced for 500 ms of wall-clock time (a second tap inside it is dropped).
        Thread.sleep(600)
        b.tvSaveCups.performClick()
        idle()
        assertEquals(9, SettingsCache.userWaterCups)
    }
}
