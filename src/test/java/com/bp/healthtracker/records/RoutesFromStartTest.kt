package com.bp.healthtracker.records

import android.os.Looper
import android.widget.NumberPicker
import app.analytics3.SettingsCache
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateGuidActivity
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import com.bp.healthtracker.ui.activity.pressure.PressureRecordActivity
import com.bp.healthtracker.ui.activity.result.PressureResultActivity
import com.bp.healthtracker.ui.dialog.CommonBottomScrollListDialog
import com.bp.healthtracker.ui.fragment.home.HomeFragment
import com.bp.healthtracker.ui.fragment.home.MeFragment
import com.bp.healthtracker.ui.widget.MeasureValueView
import kotlinx.coroutines.runBlocking
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * J4-J8 reached from the app's start: the main screen's home cards and "me" tab open each job's
 * first screen through the app's own click handlers.
 */
@RunWith(RobolectricTestRunner::class)
class RoutesFromStartTest {

    private fun idle(ms: Long = 1500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private lateinit var main: MainActivity

    private fun page() = main.supportFragmentManager.findFragmentByTag("f${main.binding.navHostContainer.currentItem}")

    private fun home(): HomeFragment = page() as HomeFragment

    /** The class of the screen the main screen started last. */
    private fun started(): String = shadowOf(main).nextStartedActivity.component!!.className

    @Before
    fun startMain() {
        RecordsTestSupport.clearDatabase()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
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
    fun j4HomePressureAddOpensTheAddScreenAndTheReadingIsStored() {
        home().binding.layoutMainPressure.tvAdd.performClick()
        idle()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AddPressureActivity::class.java.name, intent.component!!.className)

        val add = Robolectric.buildActivity(AddPressureActivity::class.java, intent).setup().get()
        fun turn(view: MeasureValueView, value: Int) {
            val picker = view.getChildAt(0) as NumberPicker
            val old = picker.value
            picker.value = value
            val field = NumberPicker::class.java.getDeclaredField("mOnValueChangeListener")
            field.isAccessible = true
            (field.get(picker) as NumberPicker.OnValueChangeListener).onValueChange(picker, old, value)
        }
        turn(add.binding.contractView, 134)
        turn(add.binding.diastoleView, 86)
        turn(add.binding.pulseView, 77)
        add.binding.tvSave.performClick()
        fun stored() = runBlocking { SQLDatabase.getInstance().bloodPressureDao().queryAllEffective().orEmpty() }
        assertTrue(RecordsTestSupport.waitUntil { stored().size == 1 && add.isFinishing })
        assertEquals(listOf(134, 86, 77), stored().single().let { listOf(it.contract, it.diastole, it.pulse) })
        assertEquals(PressureResultActivity::class.java.name, shadowOf(add).nextStartedActivity.component!!.className)
    }

    @Test
    fun j5HomeHeartRateMeasureOpensTheGuideFirstThenTheMeasureScreen() {
        home().binding.heart.tvAdd.performClick()
        idle()
        assertEquals(HeartRateGuidActivity::class.java.name, started())
        // The add button takes one tap per 500 ms of wall-clock time (DebouncedClickListener).
        Thread.sleep(600)
        home().binding.heart.tvAdd.performClick()
        idle()
        assertEquals(HeartRateActivity::class.java.name, started())
    }

    @Test
    fun j6HomeGlucoseAddOpensTheRecordScreen() {
        home().binding.sugar.tvAdd.performClick()
        idle()
        assertEquals(BloodGlucoseRecordDetailsActivity::class.java.name, started())
    }

    @Test
    fun j7HomePressureCardOpensTheRecordsWithTheirChart() {
        home().binding.layoutMainPressure.root.performClick()
        idle()
        assertEquals(PressureRecordActivity::class.java.name, started())
    }

    @Test
    fun j8MeTabExportOpensTheFileTypeList() {
        (main.binding.bottomBar.navigator as CommonNavigator).titleContainer.getChildAt(4).performClick()
        idle()
        val me = page() as MeFragment
        me.binding.itemExport.binding.root.performClick()
        idle()
        assertTrue(me.parentFragmentManager.fragments.any { it is CommonBottomScrollListDialog })
    }
}
