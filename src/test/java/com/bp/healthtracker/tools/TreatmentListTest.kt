package com.bp.healthtracker.tools

import android.os.Looper
import com.bp.healthtracker.ui.activity.medication.CreateTreatmentActivity
import com.bp.healthtracker.ui.activity.medication.TreatmentListActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J12: the medication list opens the create screen with the next index. */
@RunWith(RobolectricTestRunner::class)
class TreatmentListTest {

    @Test
    fun addOpensCreate() {
        val activity = Robolectric.buildActivity(TreatmentListActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.btnAdd.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CreateTreatmentActivity::class.java.name, next.component!!.className)
        // Other tests may leave treatments in the shared database: the index is the list's size.
        assertEquals(activity.rvAdapter.data.size, next.getIntExtra("INDEX", -1))
    }
}
