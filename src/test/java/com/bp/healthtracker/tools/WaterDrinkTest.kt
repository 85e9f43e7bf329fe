package com.bp.healthtracker.tools

import android.os.Looper
import app.analytics3.SettingsCache
import app.anim.DateUtils
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.DrinkWaterEntity
import com.bp.healthtracker.ui.activity.water.WaterActivity
import com.bp.healthtracker.ui.activity.water.WaterFinishActivity
import com.bp.healthtracker.ui.dialog.WaterDrinkingDialog
import com.bp.healthtracker.ui.viewmodel.WaterViewModel
import com.project.baseres.dialog.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date
import java.util.concurrent.CompletableFuture

/**
 * Drinks tapped on the water screen are counted for today, capped at the goal, and shown; a
 * drink below the goal goes on to the finish screen once its interstitial step is over.
 */
@RunWith(RobolectricTestRunner::class)
class WaterDrinkTest {

    /** Runs the main looper with its clock moving, so the app's delayed steps run (the ad shows 1 s after its loading dialog). */
    private fun waitFor(check: () -> Boolean) {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (check()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun drinksAreCountedUpToTheGoal() {
        SettingsCache.setUserWaterCups(2)
        val activity = Robolectric.buildActivity(WaterActivity::class.java).setup().visible().get()
        val vm = activity.viewModel as WaterViewModel
        val dao = SQLDatabase.getInstance().drinkWaterDao()
        val today = DateUtils.formatIsoDate(Date())
        // Room refuses the main thread.
        fun stored() = CompletableFuture.supplyAsync { kotlinx.coroutines.runBlocking { dao.query(today)?.cups } }.get()

        // The drinking dialog, then the interstitial's loading dialog and the ad cover the screen until they are over.
        fun covered() = activity.supportFragmentManager.fragments.any { it is WaterDrinkingDialog || it is LoadingDialog }

        // Three taps with a goal of 2 cups: the third one is not counted.
        repeat(3) { i ->
            Thread.sleep(600) // the button is debounced for 500 ms of wall-clock time
            activity.binding.tvDrinking.performClick()
            waitFor { stored() == minOf(i + 1, 2) && vm.todayCups == minOf(i + 1, 2) && !covered() }
            if (i == 0) {
                assertEquals(WaterFinishActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
                assertNull(shadowOf(activity).nextStartedActivity)
            }
        }
        waitFor { activity.binding.tvWater.text.toString() == "500" }
        assertEquals(2, stored())
        assertEquals("500", activity.binding.tvWater.text.toString())
        assertEquals(activity.getString(com.bp.healthtracker.R.string.blood_pressure_Water2, "2"), activity.binding.tvHint.text.toString())
        assertEquals(activity.getString(com.bp.healthtracker.R.string.blood_pressure_Water_Complete), activity.binding.tvMsg.text.toString())
    }

    @Test
    fun theWeekChartCoversAnOddGoal() {
        SettingsCache.setUserWaterCups(7)
        // Yesterday's 5 cups are the week's best.
        val yesterday = System.currentTimeMillis() - 86_400_000L
        val dao = SQLDatabase.getInstance().drinkWaterDao()
        CompletableFuture.runAsync { kotlinx.coroutines.runBlocking { dao.insertOrUpdate(DrinkWaterEntity(DateUtils.formatIsoDate(Date(yesterday)), 5, DateUtils.startOfDay(yesterday))) } }.get()
        val insight = Robolectric.buildActivity(WaterActivity::class.java).setup().visible().get().binding.layoutInsight
        waitFor { insight.tvHighestCpus.text.toString() == "5" }
        // With a goal of 7 the axis goes up to 8, not 6.
        assertEquals(8f, insight.barChart.leftMaxValue)
    }
}
