/*
 * Registers a step counter sensor, resets the shared counter, opens the step screen and feeds it
 * three cumulative readings. The counter, the service's shared count and today's database row are
 * then checked against a baseline read once loading settles. A second test only draws the step
 * ring.
 */
package com.bp.healthtracker.tools

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.anim.KvStore
import app.steps.StepCounter
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.step.StepCountService
import com.bp.healthtracker.ui.activity.step.StepActivity
import com.bp.healthtracker.ui.widget.StepArcProgressBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import java.util.concurrent.CompletableFuture

/** Once the step screen opens, the step counter sensor's readings become today's stored steps. */
@RunWith(RobolectricTestRunner::class)
class StepCountTest {

    /**
     * Up to 20 rounds of draining the main looper and sleeping 50 ms, so about a second of real
     * time. It returns early once the check holds and otherwise just ends without failing.
     */
    private fun waitFor(check: () -> Boolean) {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun sensorReadingsAreCountedAndStored() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val sm = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        sm.addSensor(sensor)
        // Not the first run: counting starts at the first reading.
        KvStore.putBoolean("StepCountService_hasRecord", true, true)
        // Cleared so that the instance read after the activity starts is the one that start
        // creates.
        StepCounter.instance = null

        Robolectric.buildActivity(StepActivity::class.java).setup().get()
        val counter = StepCounter.instance!!
        // The counter first loads today's stored count (a day change resets it).
        waitFor { StepCounter.lastDate == StepCounter.getTodayDate() }
        // Always false, so it runs all 20 rounds and lets the stored count finish loading before
        // the baseline is read.
        waitFor { false }
        val start = counter.stepCount

        // Readings are cumulative: the first, 5000, is the baseline, then 5040 adds 40 and 5100
        // adds 60, for 100 in all.
        for (reading in floatArrayOf(5000f, 5040f, 5100f)) {
            sm.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(reading)).setTimestamp(1L).build())
        }
        assertEquals(start + 100, counter.stepCount)
        assertEquals(start + 100, StepCountService.currentStepCount)
        val dao = SQLDatabase.getInstance().stepDao()
        // Room refuses the main thread.
        fun stored() = CompletableFuture.supplyAsync { dao.query(StepCounter.getTodayDate())?.step }.get()
        waitFor { stored() == start + 100 }
        assertEquals(start + 100, stored())
    }

    /** The step ring with its centre texts shown but no title given still draws. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun ringShowingItsCentreWithoutATitleDraws() {
        val ring = StepArcProgressBar(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        ring.setNeedShowCenter(true)
        // Native graphics mode makes this real drawing; the test passes if draw throws nothing.
        ring.draw(Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)))
    }
}
