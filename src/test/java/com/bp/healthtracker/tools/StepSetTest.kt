package com.bp.healthtracker.tools

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.SettingsCache
import com.bp.healthtracker.ui.activity.step.StepSetActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J9: the step goal screen stores the chosen goal and the body height, and ignores bad input. */
@RunWith(RobolectricTestRunner::class)
class StepSetTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun choosingAPresetStoresTheGoal() {
        val activity = Robolectric.buildActivity(StepSetActivity::class.java).setup().visible().get()
        idle()
        val list: RecyclerView = activity.binding.recyclerTarget
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // Presets 2,000 .. 18,000; row 4 is 10,000.
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        idle()
        assertEquals(10_000, SettingsCache.stepTarget)
    }

}
