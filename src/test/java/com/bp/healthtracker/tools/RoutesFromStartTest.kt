/*
 * Follows the routes from the main screen to each tool screen under Robolectric. mainOnTab builds
 * the main screen, clicks a bottom-bar slot and returns the tab's fragment after clearing intents
 * started during start-up. Each test clicks a card or row, idles the main looper and reads the
 * next intent the application started; deeper tests build the started activity from that intent
 * and continue through it. The sleep tests share a stored welcome flag, a local API server on port
 * 8080 and process-wide sleep state, which reset and the tests themselves put back. Waits that
 * depend on background work poll with waitUntil.
 */
package com.bp.healthtracker.tools

import android.Manifest
import android.app.TimePickerDialog
import android.content.DialogInterface
import app.anim.DateUtils
import app.codec.SleepReportReadyEvent
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.bp.healthtracker.model.InfoDetailBean
import com.bp.healthtracker.network.entity.resp.SleepArticles
import com.bp.healthtracker.ui.activity.sleep.SleepFaqActivity
import com.bp.healthtracker.ui.activity.sleep.SleepFaqDetailActivity
import com.bp.healthtracker.ui.activity.sleep.SleepFaqFragment
import com.bp.healthtracker.ui.activity.sleep.SleepReportActivity
import com.bp.healthtracker.ui.activity.sleep.SleepSettingActivity
import com.bp.healthtracker.ui.activity.sleep.SleepManager
import com.bp.healthtracker.ui.activity.sleep.SleepTipActivity
import app.analytics3.SettingsCache
import app.sleep.SleepArticleItem
import app.sleep.SleepFaqAdapter
import localserver.LocalApiServer
import org.robolectric.shadows.ShadowDialog
import java.io.IOException
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import app.anim.KvStore
import com.bp.healthtracker.R
import com.bp.healthtracker.business.health.ui.GalroNorActivity
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.activity.medication.TreatmentListActivity
import com.bp.healthtracker.ui.activity.sleep.SleepHomeActivity
import com.bp.healthtracker.ui.activity.sleep.SleepWelcomeActivity
import com.bp.healthtracker.ui.activity.step.StepActivity
import com.bp.healthtracker.ui.activity.water.WaterActivity
import com.bp.healthtracker.ui.fragment.home.HealthFragment
import com.bp.healthtracker.ui.fragment.home.HomeFragment
import com.bp.healthtracker.ui.fragment.home.MeFragment
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The tool jobs from the app's start: the main screen, the tab that shows the job, the app's own view
 * for it, and the job's first screen started (steps, water, sleep, medication, Health Connect; the
 * breathing screen has no route from the start).
 */
@RunWith(RobolectricTestRunner::class)
class RoutesFromStartTest {

    /**
     * A getter, so the current application is fetched on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Advances the main looper by ms and runs the tasks due, 600 ms unless given.
     */
    private fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The main screen as the app reaches it, on the tab of the given bottom-bar slot (0 home, 3 health, 4 me). */
    private fun mainOnTab(slot: Int): Pair<MainActivity, Fragment> {
        // A fresh main screen per call; the one-second wait lets start-up tasks run before the bar
        // is clicked.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(1000)
        (main.binding.bottomBar.navigator as CommonNavigator).titleContainer.getChildAt(slot).performClick()
        idle()
        // Drains intents started during start-up, so started() sees only what the test's click
        // starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        val pager = main.binding.navHostContainer
        // The tab's fragment is found by the pager tag, "f" followed by the current item; !! fails
        // the test if it is missing.
        return main to main.supportFragmentManager.findFragmentByTag("f${pager.currentItem}")!!
    }

    /**
     * Class name of the oldest intent not yet read from the application's queue.
     */
    private fun started(): String = shadowOf(app).nextStartedActivity.component!!.className

    @After
    fun reset() {
        MainActivity.isDestroy = true
        // The welcome flag persists in the store, so a test that set it would otherwise change the
        // sleep card's route in later tests.
        KvStore.putBoolean(SLEEP_FLAG, false, false)
    }

    @Test
    fun stepsCardOpensTheStepScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        // Slot 3 is the health tab.
        val (_, health) = mainOnTab(3)
        (health as HealthFragment).binding!!.stepsCard.performClick()
        idle()
        assertEquals(StepActivity::class.java.name, started())
    }

    @Test
    fun waterCardOpensTheWaterScreen() {
        val (_, health) = mainOnTab(3)
        (health as HealthFragment).binding!!.waterCard.performClick()
        idle()
        assertEquals(WaterActivity::class.java.name, started())
    }

    /** Sleep first opens its welcome; Continue there (permission given) stores the flag, and the card then opens the sleep home. */
    @Test
    fun sleepCardOpensTheWelcomeAndAfterItTheSleepHome() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val (_, health) = mainOnTab(3)
        val card = (health as HealthFragment).binding!!.sleepCard
        // The flag starts false, whether from reset or a fresh store, so the first tap goes to the
        // welcome.
        card.performClick()
        idle()
        val welcomeIntent = shadowOf(app).nextStartedActivity
        assertEquals(SleepWelcomeActivity::class.java.name, welcomeIntent.component!!.className)

        val welcome = Robolectric.buildActivity(SleepWelcomeActivity::class.java, welcomeIntent).setup().get()
        welcome.binding.btnContinue.performClick()
        // Continue stores the flag off the main thread, so the test polls with both virtual and
        // real time passing.
        repeat(40) {
            idle(100)
            if (KvStore.getBoolean(SLEEP_FLAG, false)) return@repeat
            Thread.sleep(50)
        }
        assertTrue(KvStore.getBoolean(SLEEP_FLAG, false))

        // Drains what Continue started, so started() below reads only the card's second tap.
        while (shadowOf(app).nextStartedActivity != null) Unit
        card.performClick()
        idle()
        assertEquals(SleepHomeActivity::class.java.name, started())

        // A new sleep report (posted when a night ends) puts its duration on the card.
        ApplicationScopeViewModelProvider.getEventBusCore().postEvent(SleepReportReadyEvent(27_900_000L, true), SleepReportReadyEvent::class.java.name)
        idle()
        assertEquals("7H45M", health.binding!!.tvSleepDuration.text.toString())
    }

    @Test
    fun homeMedicationCardMoreOpensTheTreatmentList() {
        // Slot 0 is the home tab; its reminder card is reached through the nested takeRemind
        // binding.
        val (_, home) = mainOnTab(0)
        val card = (home as HomeFragment).binding!!.takeRemind!!.reminderCard
        // The card's more link is found by id inside the card's layout.
        card.findViewById<View>(R.id.tv_more)!!.performClick()
        idle()
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(TreatmentListActivity::class.java.name, intent.component!!.className)
    }

    @Test
    fun meHealthConnectRowOpensTheDeviceScreen() {
        // Slot 4 is the me tab.
        val (_, me) = mainOnTab(4)
        (me as MeFragment).binding!!.itemHealthConnect.performClick()
        idle()
        assertEquals(GalroNorActivity::class.java.name, started())
    }

    /**
     * Past the sleep home, through its own views: the settings (a wake-up time picked is shown and
     * stored), the report (no night recorded: its empty view), the FAQ list (the server's guides) and
     * the recommended article's detail.
     */
    @Test
    fun sleepHomeOpensSettingsReportFaqAndArticle() {
        // Starting a second server on the same port throws IOException, which is ignored so the
        // one already running is reused.
        try { LocalApiServer(8080).start() } catch (e: IOException) { /* already up for another class */ }
        // Points the app's API base at the local server before any screen loads data.
        System.setProperty("healthtracker.api.url", "http://127.0.0.1:8080")
        // The stored flag skips the welcome, so the card opens the sleep home at once.
        KvStore.putBoolean(SLEEP_FLAG, true, false)
        val (_, health) = mainOnTab(3)
        (health as HealthFragment).binding!!.sleepCard.performClick()
        idle()
        val homeIntent = shadowOf(app).nextStartedActivity
        assertEquals(SleepHomeActivity::class.java.name, homeIntent.component!!.className)
        val home = Robolectric.buildActivity(SleepHomeActivity::class.java, homeIntent).setup().get()
        val views = home.binding.layoutHome
        // Drains the queue, clicks, idles and returns the intent that click started.
        fun open(view: View): Intent {
            while (shadowOf(app).nextStartedActivity != null) Unit
            view.performClick()
            idle()
            return shadowOf(app).nextStartedActivity
        }

        val settingIntent = open(views.ivBack)
        assertEquals(SleepSettingActivity::class.java.name, settingIntent.component!!.className)
        val setting = Robolectric.buildActivity(SleepSettingActivity::class.java, settingIntent).setup().get()
        setting.binding.rlStartTime.performClick()
        // The row opens a platform time picker, the latest dialog shown.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // Sets 07:15 before confirming, so both the label and the stored value below come from it.
        picker.updateTime(7, 15)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("07:15", setting.binding.tvStartTime.text.toString())
        // The stored wake-up value must equal DateUtils' millisecond form of 7:15; 0 is read if
        // nothing was stored.
        assertEquals(DateUtils.hourMinuteToMillis(7, 15), KvStore.getLongOr("sleep_wakeup_alarm", 0L, false))

        val reportIntent = open(views.rlLists)
        assertEquals(SleepReportActivity::class.java.name, reportIntent.component!!.className)
        val report = Robolectric.buildActivity(SleepReportActivity::class.java, reportIntent).setup().get()
        // With no night recorded, the report's empty view must appear once loading ends.
        assertTrue(waitUntil { report.binding.llEmpty.visibility == View.VISIBLE })

        val faqIntent = open(views.llFaq)
        assertEquals(SleepFaqActivity::class.java.name, faqIntent.component!!.className)
        // visible() attaches the window, so the list gets laid out and its row view holders exist
        // for the lookups below.
        val faq = Robolectric.buildActivity(SleepFaqActivity::class.java, faqIntent).setup().visible().get()
        // The list is looked up afresh on each call, not captured once.
        val faqList = { faq.supportFragmentManager.fragments.filterIsInstance<SleepFaqFragment>().single().binding!!.recyclerView }
        // The three FAQ guides of the server (with an ad row after every third when native ads are on).
        assertTrue("rows ${faqList().adapter?.itemCount}", waitUntil { (faqList().adapter?.itemCount ?: 0) >= 3 })
        // Two guides, each opening its own detail from its row.
        for (row in 0..1) {
            // Rows 0 and 1 are guides, since an ad row can only come after every third guide.
            val guide = (faqList().adapter as SleepFaqAdapter).data[row] as SleepArticleItem
            // The click goes to the row's cl_item view, the view that opens the detail.
            val guideIntent = open(faqList().findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.cl_item)!!)
            assertEquals(SleepFaqDetailActivity::class.java.name, guideIntent.component!!.className)
            // The detail must show the same article the row held, matched by id.
            assertEquals(guide.articles!!.id, Robolectric.buildActivity(SleepFaqDetailActivity::class.java, guideIntent).setup().get().article!!.id)
        }

        // The recommended article arrives asynchronously in the home's live data.
        assertTrue(waitUntil { home.viewModel.sleepLiveData.value != null })
        val article = home.viewModel.sleepLiveData.value as SleepArticles
        val detailIntent = open(views.llStartSleep)
        assertEquals(SleepFaqDetailActivity::class.java.name, detailIntent.component!!.className)
        val detail = Robolectric.buildActivity(SleepFaqDetailActivity::class.java, detailIntent).setup().get()
        assertEquals(article.id, detail.article!!.id)
        // The detail's first adapter item must wrap that same article.
        assertEquals(article, (detail.adapter.data.first() as InfoDetailBean<*>).info)
    }

    /** The sleep home's Start goes through the tip screen to a recorded night. */
    @Test
    fun sleepHomeStartsANightThroughTheTip() {
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        KvStore.putBoolean(SLEEP_FLAG, true, false)
        // The wake-up alarm is set 8 h, 28,800,000 ms, ahead, so the night has time left.
        SleepManager.saveWakeupAlarm(System.currentTimeMillis() + 8 * 3_600_000L)
        val (_, health) = mainOnTab(3)
        (health as HealthFragment).binding!!.sleepCard.performClick()
        idle()
        val home = Robolectric.buildActivity(SleepHomeActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        val start = home.binding.layoutHome.ivSetting
        // Start must be on screen before it is clicked.
        assertTrue(start.isShown)
        start.performClick()
        idle()
        // The tip is started for a result, so it is read from the home's result queue.
        val tipIntent = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(SleepTipActivity::class.java.name, tipIntent.component!!.className)
        val tip = Robolectric.buildActivity(SleepTipActivity::class.java, tipIntent).setup().get()
        tip.binding.tvStart.performClick()
        // Hands the tip's result code back to the home, which then starts the night.
        shadowOf(home).receiveResult(tipIntent, shadowOf(tip).resultCode, null)
        assertTrue(waitUntil { SettingsCache.sleepMonitorRunning })
        // While the night runs, the home shows loading and hides its normal layout.
        assertTrue(home.isLoading && !home.binding.layoutHome.root.isShown)
        // Monitor state and its timer are process-wide; stopping them keeps them from running into
        // other tests.
        SettingsCache.setSleepMonitorRunning(false)
        SleepManager.sleepTimer?.cancel()
    }

    /**
     * Polls for up to 10 s of real time; each round advances the looper 100 ms and sleeps 20 ms,
     * and one last check runs after the deadline.
     */
    private fun waitUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            idle(100)
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    private companion object {
        /**
         * Store key for the sleep welcome flag, read and written by the sleep tests and reset.
         */
        const val SLEEP_FLAG = "sleep_welcome_permission_granted"
    }
}
