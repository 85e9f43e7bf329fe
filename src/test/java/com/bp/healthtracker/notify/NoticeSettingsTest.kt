package com.bp.healthtracker.notify

import android.content.Intent
import app.analytics3.SettingsCache
import app.anim.DateUtils
import com.bp.healthtracker.model.NoticeTime
import com.bp.healthtracker.ui.activity.NoticeSetActivity
import com.bp.healthtracker.ui.activity.NoticeSetEditActivity
import news.MeasureType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J23: the reminder settings screen, its time list editor and what they store. */
@RunWith(RobolectricTestRunner::class)
class NoticeSettingsTest {

    @Test
    fun settingsSeedDefaultTimesStoreSwitchesAndOpenTheEditor() {
        val activity = Robolectric.buildActivity(NoticeSetActivity::class.java).setup().get()

        // Nothing stored yet: the pressure reminders are seeded at 6:00 and 20:00, both on
        val times = SettingsCache.pressureMeasureTimes!!
        assertEquals(listOf(DateUtils.hourToMillis(6), DateUtils.hourToMillis(20)), times.map { it.time })
        assertTrue(times.all { it.switch })

        // Turning the sugar reminder off is kept
        activity.binding.viewSugar.binding.checkView.isChecked = true
        activity.binding.viewSugar.binding.checkView.isChecked = false
        assertFalse(SettingsCache.sugarMeasureSwitch)

        // The pencil of the heart rate row opens the editor for heart rate times
        activity.binding.ivHeartEdit.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(NoticeSetEditActivity::class.java.name, next.component!!.className)
        assertEquals(MeasureType.HeartRate.ordinal, next.getIntExtra("key_type", -1))
    }

    @Test
    fun editorAppendsATimeToTheStoredListOfItsType() {
        SettingsCache.heartMeasureTimes = arrayListOf(NoticeTime(DateUtils.hourToMillis(9), true))
        val intent = Intent(RuntimeEnvironment.getApplication(), NoticeSetEditActivity::class.java)
            .putExtra("key_type", MeasureType.HeartRate.ordinal)
        val activity = Robolectric.buildActivity(NoticeSetEditActivity::class.java, intent).setup().get()
        assertEquals(1, activity.adapter.data.size)

        activity.binding.ivAddBg.performClick()

        val stored = SettingsCache.heartMeasureTimes!!
        assertEquals(listOf(DateUtils.hourToMillis(9), DateUtils.hourMinuteToMillis(12, 0)), stored.map { it.time })
        assertEquals(2, activity.adapter.data.size)
        // The other lists are left alone
        assertTrue(SettingsCache.sugarMeasureTimes.isNullOrEmpty())
    }
}
