/*
 * Robolectric tests of the reminder settings: the me tab of the main screen opens the settings
 * screen, and the tests check what that screen stores in SettingsCache and MMKV and what it
 * schedules with JobScheduler. The editor appends a time to the stored list of one measure type,
 * and the notification guide dialog survives an activity re-creation. Two tests run the keep-alive
 * job body by hand, with the app put in the background, and wait for the measuring or medicine
 * notification it posts. The main looper only advances through NotifyTestSupport, and the shadow
 * application's queue of started activities is drained before a click so that the next entry comes
 * from that click.
 */
package com.bp.healthtracker.notify

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import app.analytics3.SettingsCache
import app.anim.DateUtils
import app.common.toast.GsonHolder
import app.lifecycle.ActivityTracker
import app.notification.PushControl
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.ColorStyle
import com.bp.healthtracker.db.entity.Frequency
import com.bp.healthtracker.db.entity.MedicationInfoEntity
import com.bp.healthtracker.db.entity.MedicationTimeEntity
import com.bp.healthtracker.db.entity.TreatmentEntity
import com.bp.healthtracker.db.entity.TreatmentsWithAll
import com.bp.healthtracker.model.NoticeTime
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.service.LiveServiceNormal
import com.bp.healthtracker.ui.activity.NoticeSetActivity
import com.bp.healthtracker.ui.activity.NoticeSetEditActivity
import com.bp.healthtracker.ui.activity.SplashActivity
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.dialog.NoticeGuideDialog
import com.bp.healthtracker.ui.fragment.home.MeFragment
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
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
import java.util.Calendar
import java.util.concurrent.CompletableFuture

/** The reminder settings reached from the me tab, the time list editor, and a reminder firing (a medicine's too). */
@RunWith(RobolectricTestRunner::class)
class NoticeSettingsTest {

    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun meTabOpensSettingsThatSeedTimesScheduleTheCheckAndKeepSwitches() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // One second of main looper time lets the main screen's posted startup work run before the
        // bottom bar is clicked.
        NotifyTestSupport.idle(1000)
        (main.binding.bottomBar.navigator as CommonNavigator).titleContainer.getChildAt(4).performClick()
        NotifyTestSupport.idle()
        // The pager's fragments are tagged "f" plus the item, so the current page's number finds
        // the fragment now on screen.
        val me = main.supportFragmentManager.findFragmentByTag("f${main.binding.navHostContainer.currentItem}") as MeFragment
        // Each call pops one queued start, so the loop empties the queue and the read below
        // returns what the notice row started.
        while (shadowOf(app).nextStartedActivity != null) Unit
        me.binding!!.itemNotice.binding.root.performClick()
        NotifyTestSupport.idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(NoticeSetActivity::class.java.name, opened.component!!.className)

        // With no stored list, the settings screen has to seed its defaults.
        SettingsCache.pressureMeasureTimes = null
        // Built from the intent the click produced, so the screen gets the same extras it would
        // get in the app.
        val activity = Robolectric.buildActivity(NoticeSetActivity::class.java, opened).setup().get()

        // Nothing stored yet: the pressure reminders are seeded at 6:00 and 20:00, both on
        val times = SettingsCache.pressureMeasureTimes!!
        // Order matters: 6:00 must come before 20:00 in the stored list.
        assertEquals(listOf(DateUtils.hourToMillis(6), DateUtils.hourToMillis(20)), times.map { it.time })
        assertTrue(times.all { it.switch })
        // The periodic reminder check is scheduled for the keep-alive service
        val job = app.getSystemService(JobScheduler::class.java)!!.allPendingJobs.single { it.id == LiveServiceNormal.JOBID }
        assertEquals(LiveServiceNormal::class.java.name, job.service.className)

        // Turning the sugar reminder off is stored
        activity.binding.viewSugar.binding.checkView.isChecked = true
        activity.binding.viewSugar.binding.checkView.isChecked = false
        assertFalse(SettingsCache.sugarMeasureSwitch)
        // The fallback is true, so a false here can only come from a stored value.
        assertFalse(MMKV.defaultMMKV().decodeBool("key_sugar_measure_switch", true))

        // The pencil of the heart rate row opens the editor for heart rate times
        activity.binding.ivHeartEdit.performClick()
        // The editor is started by the settings screen itself, so its own shadow holds the intent.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(NoticeSetEditActivity::class.java.name, next.component!!.className)
        // The default -1 makes a missing extra fail rather than match an ordinal.
        assertEquals(MeasureType.HeartRate.ordinal, next.getIntExtra("key_type", -1))
    }

    @Test
    fun editorAppendsATimeToTheStoredListOfItsType() {
        // One 9:00 heart rate time is stored before the editor opens, so the editor's list starts
        // with one row.
        SettingsCache.heartMeasureTimes = arrayListOf(NoticeTime(DateUtils.hourToMillis(9), true))
        val intent = Intent(app, NoticeSetEditActivity::class.java)
            .putExtra("key_type", MeasureType.HeartRate.ordinal)
        val activity = Robolectric.buildActivity(NoticeSetEditActivity::class.java, intent).setup().get()
        assertEquals(1, activity.adapter.data.size)

        activity.binding.ivAddBg.performClick()

        val stored = SettingsCache.heartMeasureTimes!!
        // The add button appends 12:00 after the existing 9:00 and writes the whole list back.
        assertEquals(listOf(DateUtils.hourToMillis(9), DateUtils.hourMinuteToMillis(12, 0)), stored.map { it.time })
        assertEquals(2, activity.adapter.data.size)
        // The other lists are left alone
        assertTrue(SettingsCache.sugarMeasureTimes.isNullOrEmpty())
    }

    /** The notification guide open while the screen is re-created (a rotation) comes back. */
    @Test
    fun notificationGuideIsRestoredWhenTheScreenIsRecreated() {
        // Turns notifications off before the guide is shown.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        NoticeGuideDialog(MeasureType.Pressure, {}, {}).showDialog(controller.get().supportFragmentManager)
        NotifyTestSupport.idle()
        // Destroys and rebuilds the activity, so the fragment manager must restore the dialog from
        // saved state; the check below also rules out a second copy.
        controller.recreate()
        NotifyTestSupport.idle()
        assertEquals(listOf(NoticeGuideDialog::class.java), controller.get().supportFragmentManager.fragments.map { it.javaClass })
    }

    /** The app is in the background (no screen shown, nothing pushed yet) when the job the settings screen scheduled runs; the notification [id] it posts. */
    private fun scheduledCheckNotification(id: Int): Notification {
        // The launch time is moved one day back (86,400,000 ms = 24 h).
        SettingsCache.launcherAppTime = System.currentTimeMillis() - 86_400_000L
        // With no activity on the stack the app counts as in the background.
        ActivityTracker.activityStack.clear()
        PushControl.sentFlag = false
        // The push state is reset so that a push left by an earlier test does not hold this one
        // back.
        PushControl.setLastPushTime(0L)
        // Runs the job body directly instead of waiting for JobScheduler.
        Robolectric.buildService(LiveServiceNormal::class.java).create().get().onStartJob(null)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification is posted from background work, so the test polls; after the 10 s
        // default it fails instead of hanging.
        assertTrue(NotifyTestSupport.waitUntil { shadowOf(manager).getNotification(id) != null })
        return shadowOf(manager).getNotification(id)
    }

    @Test
    fun theScheduledCheckFiresAStoredReminderAsANotificationThatOpensTheApp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val now = Calendar.getInstance()
        // A reminder at this minute (on) and one twelve hours away that is switched off
        SettingsCache.pressureMeasureTimes = arrayListOf(
            NoticeTime(DateUtils.hourMinuteToMillis(now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE]), true),
            NoticeTime(DateUtils.hourMinuteToMillis((now[Calendar.HOUR_OF_DAY] + 12) % 24, 0), false)
        )
        SettingsCache.pressureMeasureSwitch = true
        // The notification is looked up under the push's id times 1000, and its content intent is
        // read back from the shadow.
        val open = shadowOf(scheduledCheckNotification(PushObject.MEASURE_PRESSURE.notifyId * 1000).contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component!!.className)
        // The push type travels as JSON in the key_push_type extra.
        val type = GsonHolder.getGson().fromJson(open.getStringExtra("key_push_type"), PushType::class.java)
        assertEquals(PushObject.MEASURE_PRESSURE.id, type.id)
    }

    @Test
    fun theScheduledCheckRemindsADueTreatmentByNameAndTime() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val now = Calendar.getInstance()
        // The treatment's start and end days are based on midnight of today.
        val start = DateUtils.startOfDay(now.timeInMillis)
        val dao = SQLDatabase.getInstance().treatmentsDao()
        // A treatment with a dose at this minute (Room refuses the main thread)
        CompletableFuture.runAsync { runBlocking { dao.insertOrUpdate(TreatmentsWithAll(
            TreatmentEntity("Morning pills", start, start, start + 86_400_000L, Frequency.EVERY_DAY, ColorStyle.getRandom()),
            listOf(MedicationInfoEntity(0L, "Aspirin", 30f, 1f, "pill")),
            listOf(MedicationTimeEntity(0L, DateUtils.hourMinuteToMillis(now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE]), true)),
        )) } }.get()
        // The measuring reminders, which come first in the queue, are off: within half an hour
        // after one of their seeded times (several a day, 6:00 to 20:00) one of them would be sent
        // instead.
        SettingsCache.pressureMeasureSwitch = false
        SettingsCache.heartMeasureSwitch = false
        SettingsCache.sugarMeasureSwitch = false
        val text = scheduledCheckNotification(PushObject.TAKE_MEDICINE.notifyId * 1000).extras.getCharSequence(Notification.EXTRA_TEXT).toString()
        // Zero-padded, so 8:05 is matched as "08:05".
        val time = "%02d:%02d".format(now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE])
        // The text is passed as the failure message, so a mismatch shows what was posted.
        assertTrue(text, text.contains("Morning pills") && text.contains(time))
        // The stored treatments are deleted, again off the main thread, so later tests start with
        // an empty table.
        CompletableFuture.runAsync { runBlocking { dao.query()?.forEach { dao.delete(it.treatment) } } }.get()
    }
}
