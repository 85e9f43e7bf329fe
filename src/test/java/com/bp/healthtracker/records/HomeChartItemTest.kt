/*
 * Hosts each of the three home chart card fragments in a bare AppCompat activity and checks what
 * their charts draw from rows put straight into the database: which pressure readings count, the
 * axis bounds, the sugar and heart-rate bars, and the pressure card's buttons and ad unlock. Each
 * test inserts its rows first, then attaches the fragment, either through hostChart or with the
 * same three lines. It then polls with waitUntil, because the cards load their data asynchronously
 * and hand it to the chart later. All timestamps are relative to now, so the one-month window
 * holds whatever day the test runs.
 */
package com.bp.healthtracker.records

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.analytics3.SettingsCache
import app.healthtracker.callbacks.AdEventDispatcher
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowToast
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.db.entity.HeartRateEntity
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import com.bp.healthtracker.ui.activity.pressure.PressureRecordActivity
import com.bp.healthtracker.ui.fragment.home.item.ItemHeartRateChartFragment
import com.bp.healthtracker.ui.fragment.home.item.ItemPressureChartFragment
import com.bp.healthtracker.ui.fragment.home.item.ItemSugarChartFragment
import chart.BarEntry
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.bp.healthtracker.PressureApp
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Home chart item: the pressure chart card draws the stored readings of the last month (deleted
 * ones left out); "more" opens the pressure records and "add" the add screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PressureApp::class)
class HomeChartItemTest {

    /**
     * Taken once per test instance, and JUnit creates a new instance for each test, so every
     * reading of a test is placed relative to the same instant.
     */
    private val now = System.currentTimeMillis()

    /**
     * Builds a pressure reading daysAgo days before now, with pulse 70. delStatus 1 is a live row
     * and 0 a deleted one, as the tests below rely on.
     */
    private fun reading(id: Long, contract: Int, diastole: Int, daysAgo: Long, delStatus: Int = 1) =
        BloodPressureEntity(id, 0, contract, diastole, 70, now - TimeUnit.DAYS.toMillis(daysAgo), delStatus = delStatus)

    /**
     * Polls done for up to 10 s of real time. It returns true as soon as done holds, and otherwise
     * returns the result of one last check after the deadline.
     */
    private fun waitUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Advances the main looper by 100 ms so that posted work and LiveData deliveries run,
            // then sleeps 20 ms of real time so background database work can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    @Before
    fun setUp() {
        // Room's clearAllTables refuses to run on the main thread, which is the test thread here,
        // so it runs on a worker that is joined before the test body starts.
        val worker = Thread { SQLDatabase.getInstance().clearAllTables() }
        worker.start()
        worker.join()
    }

    private fun hostChart(): Pair<AppCompatActivity, ItemPressureChartFragment> {
        // The app's theme (manifest) is an AppCompat one.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ItemPressureChartFragment()
        // commitNow attaches the fragment synchronously, so its view and binding exist when this
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    @Test
    fun chartShowsStoredReadingsAndOpensRecordsAndAdd() {
        runBlocking {
            SQLDatabase.getInstance().bloodPressureDao().insertOrUpdate(
                reading(1, 152, 96, 1),
                reading(2, 118, 76, 2),
                reading(3, 131, 84, 3),
                reading(4, 140, 90, 4, delStatus = 0), // deleted: not drawn
                reading(5, 190, 110, 60)               // older than a month: not drawn
            )
        }
        val (activity, fragment) = hostChart()
        val binding = fragment.binding!!
        // Of the five rows only ids 1 to 3 are drawn: id 4 has delStatus 0, and id 5 is 60 days
        // old, outside the month.
        assertTrue(waitUntil { binding.viewChart.dataList.size == 3 })

        binding.tvMore.performClick()
        assertEquals(PressureRecordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        binding.tvAdd.performClick()
        assertEquals(AddPressureActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun chartWithoutReadingsStaysEmpty() {
        val (_, fragment) = hostChart()
        val binding = fragment.binding!!
        // The view model publishes its (empty) chart; nothing of another time window is drawn.
        assertTrue(waitUntil { fragment.viewModel.chartLiveData.value != null })
        // Checked only after the view model has published, so a size of 0 means there was no data,
        // not that the data was still loading.
        assertEquals(0, binding.viewChart.dataList.size)
    }

    @Test
    fun watchedChartAdIsRecordedAndReloadsTheChartButAFailedOneIsNot() {
        runBlocking {
            SQLDatabase.getInstance().bloodPressureDao().insertOrUpdate(reading(1, 150, 95, 1), reading(2, 120, 80, 2))
        }
        val (_, fragment) = hostChart()
        val binding = fragment.binding!!
        assertTrue(waitUntil { binding.viewChart.dataList.size == 2 })

        // The chart's ad (AdEventDispatcher kind 19) failed to load: a toast, the chart stays locked.
        AdEventDispatcher(fragment, 19).onAdLoadFailed(Platform.Max, ShowType.Inter, 3, "no fill")
        assertTrue(ShadowToast.getLatestToast() != null)
        assertFalse(SettingsCache.chartWatchAdPressure)

        // A reading added meanwhile shows once the ad has been watched.
        runBlocking { SQLDatabase.getInstance().bloodPressureDao().insertOrUpdate(reading(3, 130, 85, 3)) }
        // After onAdTimer the flag is set and the card reloads from the database, so reading 3,
        // inserted after the failed load, is now drawn as well.
        AdEventDispatcher(fragment, 19).onAdTimer(0L, 1.0)
        assertTrue(SettingsCache.chartWatchAdPressure)
        assertTrue(waitUntil { binding.viewChart.dataList.size == 3 })
    }

    /** The axis runs from the lowest diastolic minus 20 to the highest systolic plus 30. */
    @Test
    fun chartAxisSpansTheReadings() {
        runBlocking {
            SQLDatabase.getInstance().bloodPressureDao().insertOrUpdate(reading(1, 152, 96, 1), reading(2, 118, 76, 2))
        }
        val (_, fragment) = hostChart()
        val chart = fragment.binding.viewChart
        assertTrue(waitUntil { chart.dataList.size == 2 })
        // 182 is reading 1's systolic 152 plus 30, and 56 is reading 2's diastolic 76 minus 20.
        assertEquals(182f, chart.leftMaxValue, 0f)
        assertEquals(56f, chart.leftMinValue, 0f)
    }

    @Test
    fun sugarChartAxisReachesTheHighestReading() {
        runBlocking {
            SQLDatabase.getInstance().bloodGlucoseDao().insertOrUpdate(
                BloodGlucoseEntity(1_000L, 0L, 5.2f, 1, now),
                BloodGlucoseEntity(2_000L, 0L, 9.4f, 1, now - 60_000L)
            )
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ItemSugarChartFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val chart = fragment.binding!!.viewChart
        assertTrue(waitUntil { chart.dataList.size == 2 })
        // No axis is set for this card: its labels and its bars both top out at the highest reading.
        val highest = chart.dataList.maxOf { (it as BarEntry).value }
        assertEquals(highest, chart.leftMaxValue, 0f)
        assertEquals(highest, chart.barChartRenderView.leftMaxValue, 0f)
    }

    @Test
    fun heartRateChartDrawsTheStoredRecords() {
        runBlocking {
            SQLDatabase.getInstance().heartRateDao().insertOrUpdate(
                HeartRateEntity(1L, 0L, 72, 1, now - 60_000L),
                HeartRateEntity(2L, 0L, 95, 1, now - TimeUnit.DAYS.toMillis(1))
            )
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ItemHeartRateChartFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val chart = fragment.binding!!.viewChart
        assertTrue(waitUntil { chart.dataList.isNotEmpty() })
        // Bars run oldest first: the row from a day ago (95) comes before the one from a minute
        // ago (72).
        assertEquals(listOf(95f, 72f), chart.dataList.map { (it as BarEntry).value })
    }
}
