package com.bp.healthtracker.tools

import android.os.Looper
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.ui.activity.medication.CreateTreatmentActivity
import com.bp.healthtracker.ui.activity.medication.TreatmentListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The medication list opens the create screen with the next index. */
@RunWith(RobolectricTestRunner::class)
class TreatmentListTest {

    @Test
    fun addOpensCreate() {
        // The database outlives a test: other tests' treatments are removed, so the list is empty.
        Thread { SQLDatabase.getInstance().clearAllTables() }.apply { start(); join() }
        val activity = Robolectric.buildActivity(TreatmentListActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.btnAdd.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CreateTreatmentActivity::class.java.name, next.component!!.className)
        assertEquals(0, next.getIntExtra("INDEX", -1))
    }
}
