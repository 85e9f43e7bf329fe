package com.bp.healthtracker

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InfraCheckTest {
    @Test
    fun loadsResources() {
        assertEquals("Health Tracker", RuntimeEnvironment.getApplication().getString(R.string.app_name))
    }
}
