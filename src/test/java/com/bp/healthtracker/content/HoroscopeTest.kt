package com.bp.healthtracker.content

import android.view.View
import app.anim.KvStore
import com.bp.healthtracker.content.ContentTestSupport.waitUntil
import com.bp.healthtracker.model.ConstellationBean
import com.bp.healthtracker.ui.activity.constellation.ConstellationHoroscopeActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J19 horoscope: the chosen sign's horoscope comes from the server; with no sign chosen the page closes. */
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
    }

    @Test
    fun noSignChosenClosesThePage() {
        (KvStore.mmkv ?: MMKV.defaultMMKV()).removeValueForKey("key_constellation_select_index")
        val activity = Robolectric.buildActivity(ConstellationHoroscopeActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}
