package com.bp.healthtracker.tools

import android.app.Activity
import android.os.Looper
import com.bp.healthtracker.ui.activity.breath.BreatheAskActivity
import com.bp.healthtracker.ui.activity.breath.BreatheGoActivity
import com.bp.healthtracker.ui.activity.breath.BreatheOverActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateGuidActivity
import com.bp.healthtracker.ui.activity.breath.BreatheReadyActivity
import com.bp.healthtracker.ui.activity.breath.BreatheSettingActivity
import news.BreatherSettings
import news.BreatherType
import news.DurType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/** The breathing question screen answers its caller: start gives RESULT_OK, close does not. */
@RunWith(RobolectricTestRunner::class)
class BreatheAskTest {

    @Test
    fun startReturnsOk() {
        val activity = Robolectric.buildActivity(BreatheAskActivity::class.java).setup().get()
        activity.binding.w.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun closeReturnsNoResult() {
        val activity = Robolectric.buildActivity(BreatheAskActivity::class.java).setup().get()
        activity.binding.u.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    /** Start on the question screen opened from the ready screen starts a session there. */
    @Test
    fun startOnTheAskScreenStartsASession() {
        val ready = Robolectric.buildActivity(BreatheReadyActivity::class.java).setup().get()
        ready.binding.u.performClick()
        val toAsk = shadowOf(ready).nextStartedActivityForResult
        val ask = Robolectric.buildActivity(BreatheAskActivity::class.java, toAsk.intent).setup().get()
        ask.binding.w.performClick()
        shadowOf(ready).receiveResult(toAsk.intent, shadowOf(ask).resultCode, shadowOf(ask).resultIntent)
        assertTrue(generateSequence { shadowOf(ready).nextStartedActivity }
            .any { it.component!!.className == BreatheGoActivity::class.java.name })
    }

    /**
     * The breathing ready screen: a type picked in the settings is shown, and the session started
     * from there uses it.
     */
    @Test
    fun readyTakesTheTypePickedInTheSettings() {
        BreatherSettings.breatherType = BreatherType.TYPE_BALANCE
        val ready = Robolectric.buildActivity(BreatheReadyActivity::class.java).setup().get()

        ready.binding.w.performClick()
        val toSetting = shadowOf(ready).nextStartedActivityForResult
        assertEquals(BreatheSettingActivity::class.java.name, toSetting.intent.component!!.className)
        val setting = Robolectric.buildActivity(BreatheSettingActivity::class.java, toSetting.intent).setup().get()
        setting.binding.tvFse.performClick()
        setting.finish()
        shadowOf(ready).receiveResult(toSetting.intent, shadowOf(setting).resultCode, shadowOf(setting).resultIntent)
        assertEquals(ready.getString(BreatherType.TYPE_FSE.nameRes), ready.binding.D.text.toString())

        ready.binding.C.performClick()
        val go = generateSequence { shadowOf(ready).nextStartedActivity }.toList()
            .single { it.component!!.className == BreatheGoActivity::class.java.name }
        assertEquals(BreatherType.TYPE_FSE.ordinal, go.getIntExtra("KEY_BREATHER_TYPE", -1))
    }

    /**
     * A whole session: 4-7-8 breathing for the 4-minute choice (13 rounds of 19 s after a 3 s
     * countdown) is still running after 4 minutes and then ends on the over screen; from there the
     * heart card opens a heart-rate measurement.
     */
    @Test
    fun sessionRunsTheChosenLengthAndEndsOnTheOverScreen() {
        // The cue sounds the ready screen fetched (when the local server is up) play for 1 s each.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1_000, 0) }
        BreatherSettings.breatherType = BreatherType.TYPE_FSE
        val ready = Robolectric.buildActivity(BreatheReadyActivity::class.java).setup().get()
        ready.binding.z.performClick()
        assertTrue(ready.binding.z.isSelected)
        ready.binding.C.performClick()
        val goIntent = generateSequence { shadowOf(ready).nextStartedActivity }.toList()
            .single { it.component!!.className == BreatheGoActivity::class.java.name }

        assertEquals(BreatherType.TYPE_FSE.ordinal, goIntent.getIntExtra("KEY_BREATHER_TYPE", -1))
        assertEquals(DurType.DUR2.ordinal, goIntent.getIntExtra("KEY_DUR_TYPE", -1))

        val go = Robolectric.buildActivity(BreatheGoActivity::class.java, goIntent).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(240))
        assertFalse(go.isFinishing)
        assertNull(shadowOf(go).nextStartedActivity)
        looper.idleFor(Duration.ofSeconds(30))
        assertTrue(go.isFinishing)
        val overIntent = shadowOf(go).nextStartedActivity
        assertEquals(BreatheOverActivity::class.java.name, overIntent.component!!.className)

        val over = Robolectric.buildActivity(BreatheOverActivity::class.java, overIntent).setup().get()
        over.binding.clHeart.performClick()
        assertTrue(over.isFinishing)
        // The measurement, or its guide the first time.
        assertTrue(shadowOf(over).nextStartedActivity.component!!.className in
            setOf(HeartRateActivity::class.java.name, HeartRateGuidActivity::class.java.name))
    }
}
