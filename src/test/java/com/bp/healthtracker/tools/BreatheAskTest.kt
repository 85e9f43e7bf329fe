package com.bp.healthtracker.tools

import android.app.Activity
import com.bp.healthtracker.ui.activity.breath.BreatheAskActivity
import com.bp.healthtracker.ui.activity.breath.BreatheGoActivity
import com.bp.healthtracker.ui.activity.breath.BreatheReadyActivity
import com.bp.healthtracker.ui.activity.breath.BreatheSettingActivity
import news.BreatherSettings
import news.BreatherType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J13: the breathing question screen answers its caller: start gives RESULT_OK, close does not. */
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

    /**
     * The ready screen (J13's hub): a type picked in the settings is shown, and the session started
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
}

