/*
 * Runs the app under Robolectric and checks what reaches the FirebaseAnalytics and
 * FirebaseCrashlytics log tags, the MMKV store and the report directory. Most tests build
 * MainActivity or start from the running app, move the paused main looper forward with idle, and
 * read the results back from ShadowLog messages. The consent test writes strings built by tcString
 * into the default shared preferences. It then polls with lastConsent, because the consent value
 * crosses from an IO thread to the main thread. The crash test throws on separate threads so that
 * the process-wide uncaught exception handler receives each throwable.
 */
package com.bp.healthtracker.analytics

import android.os.Looper
import android.preference.PreferenceManager
import app.home.callbacks.HomeTab
import app.pressure.core.CategoryFilter
import app.remoteconfig.RemoteConfigHelper
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.fragment.home.MeFragment
import com.tencent.mmkv.MMKV
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import reporting.ReportManager
import java.time.Duration

/** Event reporting, consent, remote config and crash handling, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsCrashTest {

    /**
     * Moves the main looper's clock forward by ms (600 by default) and runs every task due in that
     * window, including delayed posts.
     */
    private fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Keeps only the message text, so assertions match on prefixes such as "event " or "consent".
     */
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    /** The consent is read on an IO thread and set back on the main thread. */
    private fun lastConsent(expected: String): String {
        // Polls at most 100 times, each with a 20 ms real sleep for the IO thread and a 20 ms
        // looper step for the main-thread post, so the wait is bounded at a few seconds.
        repeat(100) {
            val last = logs("FirebaseAnalytics").lastOrNull { it.startsWith("consent") }
            if (last != null && last.contains(expected)) return last
            Thread.sleep(20)
            idle(20)
        }
        // On timeout it returns the last consent line as text, or "null" when there is none, and
        // the caller's contains check then fails.
        return logs("FirebaseAnalytics").lastOrNull { it.startsWith("consent") }.toString()
    }

    private fun meTab(): MeFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // One second of looper time lets the main screen's delayed start-up work run before the
        // bottom bar is clicked.
        idle(1000)
        (main.binding.bottomBar.navigator as CommonNavigator).titleContainer.getChildAt(4).performClick()
        idle()
        // Pages are looked up by "f" plus the pager's current item, so the click on slot 4 must
        // already have switched the pager to the me page.
        return main.supportFragmentManager.findFragmentByTag("f${main.binding.navHostContainer.currentItem}") as MeFragment
    }

    @Test
    fun meTabClickIsReportedAsEvent() {
        meTab().binding!!.itemPrivacy.binding.root.performClick()
        idle()
        // Matches on the prefix, so any parameters logged after the event name do not affect the
        // check.
        assertTrue(logs("FirebaseAnalytics").any { it.startsWith("event Me_Privacy_Click") })
    }

    /** Consent is granted only with purpose 1 and vendor 755 in the stored TCF string. */
    @Test
    fun consentOptionsSetConsentFromTcfString() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        val me = meTab()
        // Purpose 1 is set but vendor 755 is not, so ad storage must come out denied.
        prefs.edit().putString("IABTCF_TCString", tcString(purpose1 = true, vendor755 = false)).commit()
        me.binding!!.itemCmpOptions.binding.root.performClick()
        idle()
        assertTrue(lastConsent("AD_STORAGE=DENIED").contains("AD_STORAGE=DENIED"))
        // The changed string reaches the listener the row registered.
        prefs.edit().putString("IABTCF_TCString", tcString(purpose1 = true, vendor755 = true)).commit()
        // Only the preference changes here, with no further click, so the new consent can only
        // come through the registered listener.
        assertTrue(lastConsent("AD_STORAGE=GRANTED").contains("AD_STORAGE=GRANTED"))
    }

    @Test
    fun remoteConfigDefaultsAndFetchedValuesReachReaders() {
        idle()
        // Substring match: the fetch's request-time event must include "Success" somewhere in its
        // logged text.
        assertTrue(logs("FirebaseAnalytics").any { it.startsWith("event Firebase_Request_Time") && it.contains("Success") })
        // Defaults (recipes for "en", news outside the listed countries): every tab.
        assertEquals(listOf(HomeTab.Hot, HomeTab.Health, HomeTab.Science, HomeTab.Recipe), CategoryFilter.getVisibleCategories().toList())
        // This is the default value, read before any fetched config has been put in place.
        assertEquals(30, RemoteConfigHelper.getInt("ad_margin_time"))
        // A fetched config that hides news here and keeps recipes for French only.
        val activated = JSONObject().put("news_sustain_country_new", "DE,US").put("recipe_sustain_country", "fr")
        // The JSON goes straight into the activated cache, so readers see it without a fetch;
        // getVisibleCategories reads the config again on each call, as the changed result below
        // shows.
        RemoteConfigHelper.configInstance!!.valueGetter.activatedCache.put(app.configstore.ConfigHolder.Container(activated))
        // With news restricted by "DE,US" and recipes kept only for "fr", Hot, Health and Recipe
        // drop out for this locale, leaving only Science.
        assertEquals(listOf(HomeTab.Science), CategoryFilter.getVisibleCategories().toList())
    }

    @Test
    fun uncaughtExceptionsGoThroughAppHandlerAndReportStore() {
        val dir = ReportManager.reportDir()
        // The handler runs on the dying thread before it ends, so join returns only after the
        // handler has finished; the test thread itself never throws.
        fun crash(e: Throwable) = Thread { throw e }.apply { start(); join() }
        // A system-side failure is swallowed and flagged.
        crash(IllegalStateException("Unable to create service x"))
        // This message marks the system-side case: the handler sets server_error_key in MMKV
        // instead of writing a report.
        assertTrue(MMKV.defaultMMKV().decodeBool("server_error_key", false))
        fun reasons() = dir.listFiles()!!.filter { it.name.startsWith("crash_log_") }
            .map { JSONObject(it.readText()).getString("reason") }
        // No report file may carry this message as its reason.
        assertFalse(reasons().any { it.contains("Unable to create service") })
        // A crash in the app's code is recorded and stored as a report.
        crash(IllegalArgumentException("bad value"))
        // Each report is a crash_log_ JSON file whose reason field includes the exception's
        // message.
        assertTrue(reasons().any { it.contains("bad value") })
        // The throwable also reaches the Crashlytics log tag and is matched there by its message.
        assertTrue(ShadowLog.getLogsForTag("FirebaseCrashlytics").any { it.throwable?.message == "bad value" })
    }

    /** A TCF v2 core string (no vendor legitimate interests, no restrictions). */
    private fun tcString(purpose1: Boolean, vendor755: Boolean): String {
        // Bits are collected as '0' and '1' characters and packed into bytes only at the end.
        val bits = StringBuilder()
        // Appends value as exactly n bits, most significant first; for example, put(2, 6) appends
        // 000010, and any bits above n are dropped.
        fun put(value: Long, n: Int) {
            for (i in n - 1 downTo 0) bits.append(if ((value shr i) and 1L == 1L) '1' else '0')
        }
        put(2, 6); put(0, 36); put(0, 36); put(0, 12); put(0, 12); put(0, 6); put(4L * 64 + 13, 12)
        put(1, 12); put(2, 6); put(0, 1); put(0, 1); put(0, 12)
        // In a 24-bit field, 1 shl 23 sets only the leftmost bit, the flag for purpose 1; all
        // other purposes stay 0.
        put(if (purpose1) 1L shl 23 else 0, 24); put(0, 24); put(0, 1); put(0, 12)
        // Two vendor sections follow, each holding a 16-bit count of 755, a single 0 bit, and then
        // one bit for each vendor from 1 to 755.
        for (section in 0..1) {
            put(755, 16); put(0, 1)
            // Only the first section can carry vendor 755's bit; the second section is all zeros.
            for (v in 1..755) bits.append(if (section == 0 && vendor755 && v == 755) '1' else '0')
        }
        put(0, 12)
        // Pads to whole groups of 24 bits, which are 3 bytes or 4 Base64 characters, so the
        // unpadded encoding loses nothing; for example, 1601 bits become 1608 bits, 201 bytes and
        // 268 characters.
        while (bits.length % 24 != 0) bits.append('0')
        // Each 8-character chunk is parsed in base 2; toByte keeps values above 127 as negative
        // bytes with the same bits.
        val bytes = bits.chunked(8).map { it.toInt(2).toByte() }.toByteArray()
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    }
}
