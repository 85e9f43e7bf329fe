package com.bp.healthtracker.hubs

import android.app.Application
import android.graphics.Color
import android.os.Bundle
import app.core.ActionHolder
import ne.MultiTargetHandler
import okio.Options
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pooling.Poolable

/**
 * Rules of the shared callback hubs that the push and image-pool paths rest on: how a push
 * message's data is read (MultiTargetHandler on a Bundle), the grouped pool of ActionHolder type 12
 * and the JSON name quoting of ActionHolder.quoteAll.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HubRulesTest {

    private class Key(val name: String) : Poolable {
        var offered = 0
        override fun offer() {
            offered++
        }
        override fun equals(other: Any?) = other is Key && other.name == name
        override fun hashCode() = name.hashCode()
        override fun toString() = name
    }

    @Test
    fun pushDataIsReadInBothKeyFormsAndBadValuesGiveNull() {
        val data = Bundle()
        data.putString("gcm.notification.light_settings", "[\"#FF0000\", 100, 200]")
        data.putString("gcm.n.vibrate_timings", "[0, 500]")
        data.putString("gcm.notification.e", "1")
        data.putString("gcm.n.sound2", "true")
        data.putString("google.c.a.c_id", "42")
        data.putString("from", "sender")
        data.putString("body", "text")
        val handler = MultiTargetHandler(data)

        assertArrayEquals(intArrayOf(Color.RED, 100, 200), handler.getLightSettings())
        assertArrayEquals(longArrayOf(0, 500), handler.getVibrateTimings())
        assertTrue(MultiTargetHandler.isNotification(data))
        assertTrue(handler.getBoolean("gcm.n.sound2"))
        assertFalse(handler.getBoolean("gcm.n.missing"))
        val analytics = handler.getAnalyticsData()
        assertEquals(setOf("google.c.a.c_id", "from"), analytics.keySet())
        // The handler keeps its own copy of the data.
        data.putString("gcm.n.vibrate_timings", "[500]")
        assertArrayEquals(longArrayOf(0, 500), handler.getVibrateTimings())

        val bad = Bundle()
        bad.putString("gcm.n.light_settings", "[\"#000000\", 1, 2]")
        bad.putString("gcm.n.vibrate_timings", "[500]")
        bad.putString("gcm.n.count", "x")
        val badHandler = MultiTargetHandler(bad)
        assertNull(badHandler.getLightSettings())
        assertNull(badHandler.getVibrateTimings())
        assertNull(badHandler.getInteger("gcm.n.count"))
        try {
            MultiTargetHandler(null as Bundle?)
            fail("a push without data must be refused")
        } catch (e: NullPointerException) {
            assertEquals("data", e.message)
        }
    }

    @Test
    fun groupedPoolHandsBackLastPutFirstAndEvictsTheLeastUsedGroup() {
        val pool = ActionHolder(12)
        val a = Key("a")
        val b = Key("b")
        pool.putEntry(a, "x")
        pool.putEntry(b, "y")
        pool.putEntry(Key("a"), "z")
        assertEquals("GroupedLinkedMap( {a:2}, {b:1} )", pool.toString())

        // Values of one key come back last-in first-out, and the group moves to the front.
        assertEquals("z", pool.removeLeastRecent(Key("a")))
        assertNull(pool.removeLeastRecent(Key("c")))
        // Eviction starts at the tail, the group used least recently: b gives y; then the emptied
        // b is dropped and a gives x; c, never filled, is dropped last.
        assertEquals("y", pool.evictEldest())
        assertEquals("x", pool.evictEldest())
        assertNull(pool.evictEldest())
        assertEquals("GroupedLinkedMap(  )", pool.toString())
    }

    @Test
    fun quotedNamesEscapeJsonCharactersAndKeepTheClosingQuote() {
        val holder = ActionHolder.quoteAll("id", "a\"b", "line\nnext", "x\u2028y")
        val options = holder.secondary as Options
        assertEquals("id\"", options[0].utf8())
        assertEquals("a\\\"b\"", options[1].utf8())
        assertEquals("line\\nnext\"", options[2].utf8())
        assertEquals("x\\u2028y\"", options[3].utf8())
        assertArrayEquals(arrayOf("id", "a\"b", "line\nnext", "x\u2028y"), holder.primary as Array<*>)
    }
}
