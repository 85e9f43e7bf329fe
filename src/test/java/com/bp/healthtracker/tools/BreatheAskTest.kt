package com.bp.healthtracker.tools

import android.app.Activity
import com.bp.healthtracker.ui.activity.breath.BreatheAskActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J13: the breathing question screen answers its caller: start gives RESULT_OK, close does not. */
@RunWith(RobolectricTestRunner::class)
class BreatheAskTest {

    @Test
    fun startReturnsOk() {
        val activity = Robolectric.buildActivity(BreatheAskActivity::class.java).setup().get()
        activity.binding.w.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun closeReturnsNoResult() {
        val activity = Robolectric.buildActivity(BreatheAskActivity::class.java).setup().get()
        activity.binding.u.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
