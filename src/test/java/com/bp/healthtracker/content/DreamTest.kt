/*
 * Opens the dream detail screen with and without a KEY_DREAM_ID extra, against a server started
 * once for the class. The test polls the view model until the server's rows arrive, then compares
 * them with the list adapter.
 */
package com.bp.healthtracker.content

import android.content.Intent
import com.bp.healthtracker.content.ContentTestSupport.waitUntil
import com.bp.healthtracker.ui.activity.dream.DreamDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Dreams: a dream's detail is loaded from the server into the detail list; no id closes it. */
@RunWith(RobolectricTestRunner::class)
class DreamTest {

    companion object {
        /**
         * Runs once before both tests, so they share one server and the API URL properties it
         * sets.
         */
        @BeforeClass
        @JvmStatic
        fun server() = ContentTestSupport.startServer()
    }

    private fun open(intent: Intent) =
        Robolectric.buildActivity(DreamDetailActivity::class.java, intent).setup().get()

    @Test
    fun detailOfAServerDreamFillsTheList() {
        val app = RuntimeEnvironment.getApplication()
        // Dream id 3 is passed as a Long extra; its first detail row must read "Water".
        val activity = open(Intent(app, DreamDetailActivity::class.java).putExtra("KEY_DREAM_ID", 3L))

        // waitUntil alternates looper steps with real sleeps, giving the load time to finish.
        assertTrue(waitUntil { activity.viewModel.dreamData.value != null })
        val rows = activity.viewModel.dreamData.value!!
        assertEquals("Water", rows[0].primaryValue)
        // The list shows the rows, then the adapter's bottom spacer (a footer view).
        val adapter = activity.binding.detailList.adapter as DreamDetailActivity.DetailAdapter
        assertEquals(rows, adapter.data)
        // The footer adds exactly one item after the data rows.
        assertEquals(rows.size + 1, adapter.itemCount)
    }

    @Test
    fun missingDreamIdClosesTheScreen() {
        val app = RuntimeEnvironment.getApplication()
        val activity = open(Intent(app, DreamDetailActivity::class.java))
        // Without the id extra, the activity is already finishing by the end of setup.
        assertTrue(activity.isFinishing)
    }
}
