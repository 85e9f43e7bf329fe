/*
 * Each test starts MainActivity on cleared tables and taps a view through its own click handler.
 * It then reads the intent that screen started from its Robolectric shadow and builds the next
 * activity from it, so a route is checked one hop at a time. nextStartedActivity consumes what it
 * returns, so each start is seen once, in order. Records go in straight through the DAOs, and the
 * tests poll with waitUntil wherever lists and charts fill in from background work. The After step
 * puts back flags that outlive a single test and drops the database instance.
 */
package com.bp.healthtracker.records

import android.os.Looper
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bp.healthtracker.R
import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.db.entity.HeartRateEntity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateHistoryActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import news.BloodGlucoseMealType
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateRecordActivity
import com.bp.healthtracker.ui.activity.pressure.PressureHistoryActivity
import com.bp.healthtracker.ui.activity.SugarUnitSelectActivity
import com.bp.healthtracker.ui.fragment.home.PressureFragment
import java.util.concurrent.TimeUnit
import android.widget.NumberPicker
import app.analytics3.SettingsCache
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateGuidActivity
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.databinding.FragmentBloodGlucoseRecordBinding
import com.bp.healthtracker.databinding.FragmentHeartRateRecordBinding
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import com.bp.healthtracker.ui.fragment.bloodglucose.BloodGlucoseRecordFragment
import com.bp.healthtracker.ui.fragment.heartrate.HeartRateRecordFragment
import com.bp.healthtracker.ui.activity.pressure.PressureRecordActivity
import com.bp.healthtracker.ui.activity.result.PressureResultActivity
import com.bp.healthtracker.ui.dialog.CommonBottomScrollListDialog
import com.bp.healthtracker.ui.fragment.home.HomeFragment
import com.bp.healthtracker.ui.fragment.home.MeFragment
import com.bp.healthtracker.ui.widget.MeasureValueView
import kotlinx.coroutines.runBlocking
import news.MeasureType
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Reached from the app's start: the main screen's home cards and "me" tab open each job's
 * first screen through the app's own click handlers.
 */
@RunWith(RobolectricTestRunner::class)
class RoutesFromStartTest {

    /**
     * Advances the main looper's clock by ms, running the posts and delays due in that span; 1500
     * ms by default.
     */
    private fun idle(ms: Long = 1500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private lateinit var main: MainActivity

    /**
     * Finds the visible tab's fragment by the tag f plus the pager's current position; this gives
     * null if that page has not been created.
     */
    private fun page() = main.supportFragmentManager.findFragmentByTag("f${main.binding.navHostContainer.currentItem}")

    /**
     * Throws ClassCastException when another tab is showing.
     */
    private fun home(): HomeFragment = page() as HomeFragment

    /** Opens the screen of [screen]'s type that the main screen started last; its one fragment of type [F]. */
    private inline fun <reified F : Fragment> startedFragment(screen: Class<out FragmentActivity>): F {
        // If the main screen started nothing, this is null and the next line fails on it.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        // single() fails when the screen holds no fragment of type F, or more than one.
        return activity.supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /** The class of the screen the main screen started last. */
    private fun started(): String = shadowOf(main).nextStartedActivity.component!!.className

    @Before
    fun startMain() {
        // Cleared before the main screen is built, so its home cards load from empty tables.
        RecordsTestSupport.clearDatabase()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the main screen's start-up posts run before a test taps anything.
        idle(1000)
    }

    /** Process-wide state these tests change: no main screen alive, the heart-rate guide not yet shown. */
    @After
    fun reset() {
        MainActivity.isDestroy = true
        SettingsCache.hasShowHeartRateGuide = false
        RecordsTestSupport.restartDatabase()
    }

    @Test
    fun centreAddButtonMenuOpensEachAddScreen() {
        // Opens the centre menu, taps the option tagged with type and returns the class of the
        // screen it started.
        fun pick(type: MeasureType): String {
            main.binding.ivAdd.performClick()
            idle()
            assertTrue("the menu opens", main.binding.measureAddView.isShowing)
            val menu = main.binding.measureAddView.binding
            // Each option view carries its MeasureType as tag; single() fails unless exactly one
            // matches.
            listOf(menu.ivCenterBg, menu.ivLeftBg, menu.ivRightBg).single { it.tag == type }.performClick()
            idle()
            // The add button takes one tap per 500 ms of wall-clock time.
            Thread.sleep(600)
            return started()
        }
        // Heart rate goes through the guide first, while the sugar option opens the glucose
        // details screen directly.
        assertEquals(AddPressureActivity::class.java.name, pick(MeasureType.Pressure))
        assertEquals(HeartRateGuidActivity::class.java.name, pick(MeasureType.HeartRate))
        assertEquals(BloodGlucoseRecordDetailsActivity::class.java.name, pick(MeasureType.Sugar))
    }

    @Test
    fun j4HomePressureAddOpensTheAddScreenAndTheReadingIsStored() {
        // This is the same add screen as the menu's pressure option, reached here from the home
        // card.
        home().binding.layoutMainPressure.tvAdd.performClick()
        idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AddPressureActivity::class.java.name, intent.component!!.className)

        val add = Robolectric.buildActivity(AddPressureActivity::class.java, intent).setup().get()
        // NumberPicker.setValue does not notify its listener, so the private listener is fetched
        // by reflection and called with the old and new value, as a user scroll would.
        fun turn(view: MeasureValueView, value: Int) {
            // Assumes the picker is the first child of MeasureValueView.
            val picker = view.getChildAt(0) as NumberPicker
            val old = picker.value
            picker.value = value
            val field = NumberPicker::class.java.getDeclaredField("mOnValueChangeListener")
            field.isAccessible = true
            (field.get(picker) as NumberPicker.OnValueChangeListener).onValueChange(picker, old, value)
        }
        // Three distinct values, so the stored triple shows each one reached its own field.
        turn(add.binding.contractView, 134)
        turn(add.binding.diastoleView, 86)
        turn(add.binding.pulseView, 77)
        add.binding.tvSave.performClick()
        // orEmpty turns a null query result into an empty list, so the poll below can read size.
        fun stored() = runBlocking { SQLDatabase.getInstance().bloodPressureDao().queryAllEffective().orEmpty() }
        // Saving runs in the background. The poll waits for both the row and the add screen
        // finishing before the result intent is read from it.
        assertTrue(RecordsTestSupport.waitUntil { stored().size == 1 && add.isFinishing })
        assertEquals(listOf(134, 86, 77), stored().single().let { listOf(it.contract, it.diastole, it.pulse) })
        val resultIntent = shadowOf(add).nextStartedActivity
        assertEquals(PressureResultActivity::class.java.name, resultIntent.component!!.className)
        // The result's chart button opens the history.
        val result = Robolectric.buildActivity(PressureResultActivity::class.java, resultIntent).setup().get()
        // Built from the intent the add screen started, so the chart button is checked on the
        // result flow itself.
        result.binding.layoutBarchart.btnChart.performClick()
        assertEquals(PressureHistoryActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
    }

    @Test
    fun j5HomeHeartRateMeasureOpensTheGuideFirstThenTheMeasureScreen() {
        // The first tap opens the guide; the After step resets hasShowHeartRateGuide so every run
        // sees this first tap.
        home().binding.heart.tvAdd.performClick()
        idle()
        assertEquals(HeartRateGuidActivity::class.java.name, started())
        // The add button takes one tap per 500 ms of wall-clock time (DebouncedClickListener).
        Thread.sleep(600)
        // The same button now opens the measure screen, so the first tap left the guide marked as
        // shown.
        home().binding.heart.tvAdd.performClick()
        idle()
        assertEquals(HeartRateActivity::class.java.name, started())
        val now = System.currentTimeMillis()
        runBlocking {
            // One reading a day old and one from now, inserted before the records screen opens so
            // its first load finds them.
            SQLDatabase.getInstance().heartRateDao().insertOrUpdate(
                HeartRateEntity(1, 0, 72, 0, now - TimeUnit.DAYS.toMillis(1)), HeartRateEntity(2, 0, 95, 0, now)
            )
        }
        // A tap on the card body, not its add button, opens the records list.
        home().binding.heart.root.performClick()
        idle()
        // The records list shows the fragment's adapter (its rows, footer and row clicks).
        val fragment = startedFragment<HeartRateRecordFragment>(HeartRateRecordActivity::class.java)
        assertSame(fragment.adapter, (fragment.binding as FragmentHeartRateRecordBinding).recordList.adapter)
        // The readings end in the More row, which opens the history (after the interstitial).
        assertTrue(RecordsTestSupport.waitUntil { fragment.adapter.data.lastOrNull()?.type == DataType.More })
        moreRowOpens(fragment.adapter, fragment.requireActivity(), HeartRateHistoryActivity::class.java)
    }

    @Test
    fun j6HomeGlucoseCardOpensAddAndRecordsAndMeTabTheUnitChoice() {
        // Unlike heart rate, the glucose add button goes straight to the details screen.
        home().binding.sugar.tvAdd.performClick()
        idle()
        assertEquals(BloodGlucoseRecordDetailsActivity::class.java.name, started())
        val now = System.currentTimeMillis()
        runBlocking {
            // 5.2 before a meal and 9.4 after one: one reading per meal state, so the filter below
            // can drop exactly one.
            SQLDatabase.getInstance().bloodGlucoseDao().insertOrUpdate(
                BloodGlucoseEntity(1, 0, 5.2f, BloodGlucoseMealType.BEFORE_MEAL.code, now - TimeUnit.DAYS.toMillis(1)),
                BloodGlucoseEntity(2, 0, 9.4f, BloodGlucoseMealType.AFTER_MEAL_1.code, now)
            )
        }
        home().binding.sugar.root.performClick()
        idle()
        val fragment = startedFragment<BloodGlucoseRecordFragment>(BloodGlucoseRecordActivity::class.java)
        assertSame(fragment.adapter, (fragment.binding as FragmentBloodGlucoseRecordBinding).recordList.adapter)
        // Both readings are listed and charted, under the status "All".
        assertTrue(RecordsTestSupport.waitUntil { fragment.adapter.data.size == 2 })
        assertEquals(2, fragment.barchartBinding.barChart.dataList.size)
        assertEquals(fragment.getString(R.string.blood_pressure_All1), fragment.statusBinding.tvStatus.text.toString())
        // The status filter ("All", before meal, after meal) keeps the readings of the state picked.
        fragment.statusBinding.llStatus.performClick()
        idle()
        val filter = fragment.parentFragmentManager.fragments.filterIsInstance<CommonBottomScrollListDialog>().single()
        // Position 2 of the wheel is the after-meal state. It keeps only the 9.4 reading, and the
        // chart drops to one bar.
        filter.binding!!.wheelView.value = 2
        filter.binding!!.tvOk.performClick()
        assertTrue(RecordsTestSupport.waitUntil { fragment.adapter.data.size == 1 })
        assertEquals(9.4f, fragment.adapter.data.single().entity!!.bloodGlucoseValue)
        assertEquals(1, fragment.barchartBinding.barChart.dataList.size)
        (main.binding.bottomBar.navigator as CommonNavigator).titleContainer.getChildAt(4).performClick()
        idle()
        (page() as MeFragment).binding.itemUnit.binding.root.performClick()
        idle()
        assertEquals(SugarUnitSelectActivity::class.java.name, started())
    }

    @Test
    fun j7HomePressureCardOpensTheRecordsWithTheirChartAndARowOpensTheEdit() {
        val now = System.currentTimeMillis()
        // Reading k is k days old with contract 110 + k, so newer readings have lower values: day
        // 1 holds 111 and day 10 holds 120.
        fun reading(id: Long, contract: Int, daysAgo: Long, delStatus: Int = 1) =
            BloodPressureEntity(id, 0, contract, 70, 70, now - TimeUnit.DAYS.toMillis(daysAgo), delStatus = delStatus)
        runBlocking {
            // The spread passes the ten readings into the vararg call beside the deleted one and
            // the 40-day one, and the chart must leave out both of those.
            SQLDatabase.getInstance().bloodPressureDao().insertOrUpdate(
                *(1..10).map { reading(it.toLong(), 110 + it, it.toLong()) }.toTypedArray(),
                reading(11, 200, 1, delStatus = 0), // deleted
                reading(12, 190, 40)                // older than a month
            )
        }
        home().binding.layoutMainPressure.root.performClick()
        idle()
        val fragment = startedFragment<PressureFragment>(PressureRecordActivity::class.java)
        val records = fragment.requireActivity()
        // The chart and the summary take the month's 8 latest effective readings: 111..118.
        assertTrue(RecordsTestSupport.waitUntil { fragment.barchartBinding.barChart.dataList.size == 8 })
        // Newest first: index 0 is 111, so index 3 holds 114.
        assertEquals(114, fragment.viewModel.recordsLiveData.value!![3]!!.contract)

        // A row of the list opens that reading in the edit screen.
        val adapter = fragment.pressureAdapter.value
        // The first Data row is the newest reading, contract 111.
        val row = adapter.data.indexOfFirst { it.type == DataType.Data }
        // Calls the adapter's listener directly, passing the window's decor view as the clicked
        // view.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, records.window.decorView, row)
        val edit = shadowOf(records).nextStartedActivity
        assertEquals(AddPressureActivity::class.java.name, edit.component!!.className)
        // The edit screen gets the reading as JSON under KEY_DATA; the substring ties it to the
        // 111 row.
        assertTrue(edit.getStringExtra(AddPressureActivity.KEY_DATA)!!.contains("\"contract\":111"))
        // The More row below them opens the history (after the interstitial).
        moreRowOpens(adapter, records, PressureHistoryActivity::class.java)
    }

    /** Taps [adapter]'s More row on [screen]; the screen then starts [history]. */
    private fun moreRowOpens(adapter: BaseQuickAdapter<*, *>, screen: FragmentActivity, history: Class<*>) {
        // Rows are matched by itemType against DataType.More.ordinal, because the adapter's rows
        // are typed only as MultiItemEntity here. indexOfFirst gives -1 if there is no More row,
        // and the listener call then receives that.
        val row = adapter.data.indexOfFirst { (it as MultiItemEntity).itemType == DataType.More.ordinal }
        adapter.getOnItemClickListener()!!.onItemClick(adapter, screen.window.decorView, row)
        // peek leaves the intent in place, so the next line can consume and check it once the
        // start arrives after the interstitial.
        assertTrue(RecordsTestSupport.waitUntil { shadowOf(screen).peekNextStartedActivity() != null })
        assertEquals(history.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun j8MeTabExportSharesTheCsvOfTheChosenType() {
        (main.binding.bottomBar.navigator as CommonNavigator).titleContainer.getChildAt(4).performClick()
        idle()
        val me = page() as MeFragment
        me.binding.itemExport.binding.root.performClick()
        idle()
        val list = me.parentFragmentManager.fragments.filterIsInstance<CommonBottomScrollListDialog>().single()
        // OK is tapped without turning the wheel, so the export runs for the list's initial
        // choice.
        list.binding!!.tvOk.performClick()
        // The loading dialog shows while the file is written, then the file is shared.
        assertTrue(RecordsTestSupport.waitUntil { shadowOf(main).peekNextStartedActivity() != null })
        val share = shadowOf(main).nextStartedActivity
        // The share goes through a chooser, and the CSV type sits on the wrapped intent in
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("text/csv", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }
}
