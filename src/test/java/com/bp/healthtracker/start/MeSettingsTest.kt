/*
 * Drives the me tab of the main screen through its three settings rows under Robolectric and
 * checks each row's result: privacy opens the terms screen, contact us adds a dialog, and language
 * opens a picker. The test clicks a row, advances the paused main looper with idle, then pops the
 * next started intent from the application's queue and builds that activity from it. The language
 * leg also confirms a new choice and checks that it reaches the settings cache, the key-value
 * store and a rebuilt main screen. Process-wide state changed here is put back after each test.
 */
package com.bp.healthtracker.start

import android.os.Looper
import app.analytics3.SettingsCache
import app.anim.KvStore
import app.locale.LanguageUtils
import com.bp.healthtracker.ui.activity.LangSelectActivity
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.activity.settings.PrivacyTermsActivity
import com.bp.healthtracker.ui.dialog.ContactUsDialog
import com.bp.healthtracker.ui.fragment.home.MeFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

/** The me tab's settings rows: language change, privacy and terms, contact us. */
@RunWith(RobolectricTestRunner::class)
class MeSettingsTest {

    /**
     * Captured when the test instance is created, before any language change, so the teardown can
     * restore it.
     */
    private val systemLocale = Locale.getDefault()

    /**
     * Advances the main looper's clock by ms and runs every task due by then; queued UI work only
     * happens inside these calls.
     */
    private fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Pops the oldest intent the application was asked to start; null once the queue is empty.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun meTabChangesLanguageOpensPrivacyAndContactUs() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A longer wait lets start-up work posted by the main screen finish before the bottom bar
        // is used.
        idle(1000)
        (main.binding.bottomBar.navigator as CommonNavigator).titleContainer.getChildAt(4).performClick()
        idle()
        // The tab's fragment is looked up by the pager tag, "f" followed by the current item, so
        // it matches whichever tab the click selected.
        val me = main.supportFragmentManager.findFragmentByTag("f${main.binding.navHostContainer.currentItem}") as MeFragment
        val rows = me.binding!!
        // Drains intents started while the screen came up, so each later nextStarted call returns
        // only what the following click started.
        while (nextStarted() != null) Unit

        rows.itemPrivacy.binding.root.performClick()
        idle()
        val privacy = nextStarted()
        assertEquals(PrivacyTermsActivity::class.java.name, privacy.component!!.className)
        assertTrue(privacy.getBooleanExtra("intent_is_privacy", false))
        // Building the terms screen from the captured intent checks that it can start with those
        // extras.
        Robolectric.buildActivity(PrivacyTermsActivity::class.java, privacy).setup()

        rows.itemContact.binding.root.performClick()
        idle()
        // The dialog is looked for in the me fragment's child manager, not the activity's.
        assertTrue(me.childFragmentManager.findFragmentByTag("ContactUsDialog") is ContactUsDialog)

        rows.itemLanguage.binding.root.performClick()
        idle()
        val langIntent = nextStarted()
        assertEquals(LangSelectActivity::class.java.name, langIntent.component!!.className)
        // The picker is built from the intent the language row started, so it sees the same
        // extras.
        val lang = Robolectric.buildActivity(LangSelectActivity::class.java, langIntent).setup().get()
        idle()
        val list = lang.binding.rvLanguage
        // Measuring and laying out by hand makes the list create its row views; without it
        // getChildAt(1) would find no child to click.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 5000)
        val current = lang.selectedLanguage
        // Another row chosen, then confirmed: the language is stored and the main screen opens again.
        list.getChildAt(1).performClick()
        idle()
        val chosen = lang.selectedLanguage
        // The two selections must differ, so row 1 was not already the current language.
        assertNotEquals(current, chosen)
        lang.binding.tvConfirm.performClick()
        idle()
        assertEquals(chosen, SettingsCache.selectLang)
        assertEquals(chosen, KvStore.getString("key_select_lang", true))
        // The main screen opened again shows the chosen language.
        val restarted = Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup().get()
        // The rebuilt main screen's first configuration locale must equal the locale LanguageUtils
        // reports for the stored choice.
        assertEquals(LanguageUtils.getLocale(), restarted.resources.configuration.locales[0])
    }

    /** The language and the main screen's flag are kept for the whole process: reset for the next tests. */
    @After
    fun systemLanguageAgain() {
        // The selection and default locale are process-wide, so a later test would otherwise start
        // in the chosen language.
        SettingsCache.setSelectLang("")
        Locale.setDefault(systemLocale)
        MainActivity.isDestroy = true
    }
}
