package com.bp.healthtracker.records

import android.Manifest
import android.hardware.Camera
import android.os.Looper
import android.os.SystemClock
import cameraview.CameraPreviewView
import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateHistoryActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateHowActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateRecordDetailsActivity
import com.bp.healthtracker.ui.activity.result.HeartRateResultActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import kotlin.math.PI
import kotlin.math.sin

/**
 * Heart rate: the camera (a stand-in source of frames: a fingertip over the lens pulsing at a
 * known rate) is measured by the app's screen and algorithm, the reading goes to the record
 * screen, is saved and opens the result; a finger taken off the lens ends in the failed state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PressureApp::class)
class HeartRateMeasureTest {

    @Before
    fun setUp() {
        RecordsTestSupport.clearDatabase()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // Animation frames follow the clock the frames are fed by (an unpaused choreographer runs
        // a started animator to its end, 60 s, at the next idle).
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        ShadowCamera.clearCameraInfo()
        ShadowChoreographer.setPaused(false)
        RecordsTestSupport.restartDatabase()
    }

    /** One NV21 frame: brightness [y] over the Y plane, a red fingertip (high V) or none. */
    private fun frame(width: Int, height: Int, y: Int, finger: Boolean): ByteArray {
        val data = ByteArray(width * height * 3 / 2)
        for (i in 0 until width * height) data[i] = y.toByte()
        var i = width * height
        while (i < data.size) {
            data[i] = (if (finger) 200 else 128).toByte()
            data[i + 1] = 128.toByte()
            i += 2
        }
        return data
    }

    /** Feeds 20 frames a second for [seconds], the brightness pulsing at [bpm]. */
    private fun feed(preview: CameraPreviewView, camera: Camera, bpm: Int, seconds: Int, finger: Boolean = true) {
        val size = camera.parameters.previewSize
        val start = SystemClock.elapsedRealtime()
        repeat(seconds * 20) {
            val t = (SystemClock.elapsedRealtime() - start) / 60_000.0
            val y = (128 + 40 * sin(2 * PI * bpm * t)).toInt()
            preview.onPreviewFrame(frame(size.width, size.height, y, finger), camera)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    @Test
    fun measuredRateIsRecordedAndSaved() {
        val activity = Robolectric.buildActivity(HeartRateActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val preview = activity.binding.cameraContainer.getChildAt(activity.binding.cameraContainer.childCount - 1)
            as CameraPreviewView
        val camera = assertNotNullCamera(preview)

        // The measuring timer runs 60 s; the pulse is 72 beats a minute.
        feed(preview, camera, 72, 62)

        val details = shadowOf(activity).nextStartedActivity
        assertEquals(HeartRateRecordDetailsActivity::class.java.name, details.component!!.className)
        val bpm = details.getIntExtra("extra_key_bpm_value", -1)
        // The screen shows the algorithm's rate plus its own offset of 3.
        assertTrue("bpm $bpm", bpm in 70..80)
        assertTrue(activity.isFinishing)

        val record = Robolectric.buildActivity(HeartRateRecordDetailsActivity::class.java, details).setup().get()
        record.binding.tvSave.performClick()
        assertTrue(RecordsTestSupport.waitUntil {
            runBlocking { SQLDatabase.getInstance().heartRateDao().queryAllEffective() }.size == 1
        })
        assertEquals(bpm, runBlocking { SQLDatabase.getInstance().heartRateDao().queryAllEffective() }.single().bmpValue)
        assertTrue(RecordsTestSupport.waitUntil { record.isFinishing })
        val resultIntent = shadowOf(record).nextStartedActivity
        assertEquals(HeartRateResultActivity::class.java.name, resultIntent.component!!.className)
        // The result's chart button opens the history.
        val result = Robolectric.buildActivity(HeartRateResultActivity::class.java, resultIntent).setup().get()
        result.binding.layoutBarchart.btnChart.performClick()
        assertEquals(HeartRateHistoryActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
    }

    /**
     * A pulse that slows from 60 to 40 beats a minute has beats 1000 ms and then 1500 ms apart, so
     * their spread (the HRV, SDNN in ms) is some 250 ms.
     */
    @Test
    fun hrvIsTheSpreadOfTheBeatIntervalsInMs() {
        val activity = Robolectric.buildActivity(HeartRateActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val preview = activity.binding.cameraContainer.getChildAt(activity.binding.cameraContainer.childCount - 1)
            as CameraPreviewView
        val camera = assertNotNullCamera(preview)

        feed(preview, camera, 60, 15)
        feed(preview, camera, 40, 47)

        val details = shadowOf(activity).nextStartedActivity
        assertEquals(HeartRateRecordDetailsActivity::class.java.name, details.component!!.className)
        val hrv = details.getDoubleExtra("extra_key_hrv_value", -1.0)
        assertTrue("hrv $hrv", hrv in 150.0..350.0)
    }

    @Test
    fun noFingerOnTheLensGivesNoReading() {
        val activity = Robolectric.buildActivity(HeartRateActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val preview = activity.binding.cameraContainer.getChildAt(activity.binding.cameraContainer.childCount - 1)
            as CameraPreviewView
        val camera = assertNotNullCamera(preview)

        feed(preview, camera, 72, 62, finger = false)

        // Without a finger no reading is taken: nothing is stored and no record screen opens.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
        assertTrue(runBlocking { SQLDatabase.getInstance().heartRateDao().queryAllEffective() }.isEmpty())
        // The how-to card opens the measuring help.
        activity.binding.cardHow.performClick()
        assertEquals(HeartRateHowActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun assertNotNullCamera(preview: CameraPreviewView): Camera {
        assertNotNull("the camera was opened after the permission was granted", preview.camera)
        return preview.camera!!
    }
}
