package com.bp.healthtracker.content

import android.os.Looper
import android.view.View
import app.anim.KvStore
import com.bp.healthtracker.content.ContentTestSupport.waitUntil
import com.bp.healthtracker.model.ConstellationBean
import com.bp.healthtracker.ui.activity.constellation.ConstellationHoroscopeActivity
import com.bp.healthtracker.ui.dialog.constellation.ConstellationChooseDialog
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Horoscope: the chosen sign's horoscope comes from the server, and a sign picked in the
 * screen's dialog replaces it; with no sign chosen the page closes.
 */
@RunWith(RobolectricTestRunner::class)
class HoroscopeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = ContentTestSupport.startServer()
    }

    @Test
    fun chosenSignsHoroscopeIsShown() {
        // What the sign chooser stores: the sign's 1-based index (5 = the fifth sign).
        KvStore.putInt(5, "key_constellation_select_index", false)
        val activity = Robolectric.buildActivity(ConstellationHoroscopeActivity::class.java).setup().get()

        assertTrue(waitUntil { activity.viewModel.horoscopeState.value.first.value != null })
        assertEquals(View.GONE, activity.binding.layoutError.root.visibility)
        assertEquals(ConstellationBean(5).constellationName, activity.binding.tvName.text.toString())
        assertTrue(activity.binding.tvContent.text.isNotEmpty())

        // Signs picked in the screen's sign dialog are shown at once, each in turn.
        for (sign in listOf(1, 9)) {
            Thread.sleep(500) // the sign button's debounce, on the wall clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) // the last pick's dialog closes after 300 ms
            activity.binding.llyConstellationChoose.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ConstellationChooseDialog>().single()
            dialog.binding.recyclerView.findViewHolderForAdapterPosition(sign - 1)!!.itemView.performClick()
            assertTrue(waitUntil { activity.binding.tvName.text.toString() == ConstellationBean(sign).constellationName })
        }
    }

    @Test
    fun noSignChosenClosesThePage() {
        (KvStore.mmkv ?: MMKV.defaultMMKV()).removeValueForKey("key_constellation_select_index")
        val activity = Robolectric.buildActivity(ConstellationHoroscopeActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}
