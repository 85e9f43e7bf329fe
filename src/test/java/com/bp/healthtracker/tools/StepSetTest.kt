package com.bp.healthtracker.tools

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.SettingsCache
import app.anim.KvStore
import com.bp.healthtracker.ui.activity.step.StepSetActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The step goal screen stores the chosen goal and the body height, and ignores bad input. */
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

    @Test
    fun heightSavesOnlyANumber() {
        val activity = Robolectric.buildActivity(StepSetActivity::class.java).setup().visible().get()
        val before = SettingsCache.userHeight
        activity.binding.etHeight.setText("abc")
        activity.binding.tvSaveHeight.performClick()
        idle()
        assertEquals(before, SettingsCache.userHeight, 0f)

        // The save button is debounced for 500 ms of wall-clock time (a second tap inside it is dropped).
        Thread.sleep(600)
        activity.binding.etHeight.setText("181")
        activity.binding.tvSaveHeight.performClick()
        idle()
        assertEquals(181f, SettingsCache.userHeight, 0f)
        // Stored, so the next start reads it back.
        assertEquals(181f, KvStore.getFloatOr("key_user_height", -1f), 0f)
    }
}
