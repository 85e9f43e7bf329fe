/*
 * Robolectric tests of the notification paths around the keep-alive service.
 * LiveServiceNormal.foreground() only sends a start intent that carries an action ordinal; the
 * test delivers that intent to the service by hand, and the service then posts an ongoing
 * notification that opens the splash screen. NotificationHelper records each posted push in
 * pendingNotifications under the push's notifyId, and NotificationDismissedReceiver removes the
 * entry named in its intent. ResidentNotification3 is built straight from pressure stats, and its
 * expanded view is inflated to read the value and unit it shows.
 */
package com.bp.healthtracker.notify

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import android.widget.TextView
import app.notification.NotificationData
import app.notification.NotificationHelper
import app.notification.ResidentNotification3
import com.bp.healthtracker.R
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.notification.NotificationDismissedReceiver
import com.bp.healthtracker.service.LiveServiceMode
import com.bp.healthtracker.service.LiveServiceNormal
import com.bp.healthtracker.ui.activity.SplashActivity
import news.MeasureType
import news.PressureStats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The keep-alive service puts up the resident notification; a dismissed push is dropped. */
@RunWith(RobolectricTestRunner::class)
class ResidentNotificationTest {

    /**
     * Getters, so each use reads the running test's application and its notification manager.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


    @Test
    fun foregroundStartPostsTheResidentNotificationThatOpensTheApp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // What the notice guides do once notifications are allowed
        LiveServiceNormal.foreground()
        // Pops the start intent that foreground() sent; the service is not created by that call.
        val sent = shadowOf(app).nextStartedService
        assertEquals(LiveServiceNormal::class.java.name, sent.component!!.className)
        // The default -1 makes a missing action extra fail rather than match an ordinal.
        assertEquals(LiveServiceMode.START_FOREGROUND.ordinal, sent.getIntExtra("key_action", -1))
        // Delivers the intent to a service built by hand, with flags 0 and start id 1.
        Robolectric.buildService(LiveServiceNormal::class.java, sent).create().startCommand(0, 1)

        // The resident notification is looked up under id 7000.
        val resident: Notification? = shadowOf(manager).getNotification(7000)
        assertNotNull(resident)
        // It stays: the user cannot swipe it away
        assertTrue(resident!!.flags and Notification.FLAG_ONGOING_EVENT != 0)
        val open = shadowOf(resident.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component!!.className)
    }

    @Test
    fun dismissingAPushDropsItFromTheWaitingGroup() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Built as the medicine push builds it: the reminder name is the sender of the message
        val notification = NotificationHelper.createNotification(
            app, PushObject.TAKE_MEDICINE,
            NotificationData(
                name = app.getString(R.string.blood_pressure_MedicineReminder), content = "Aspirin",
                icon = R.drawable.push_icon_medicine
            ),
            channelId = "100000"
        )
        // Posting also records the push in pendingNotifications under its notifyId, not under the
        // times-1000 id used for the notification itself.
        NotificationHelper.postNotificationWithDefaults(app, PushObject.TAKE_MEDICINE, notification)
        assertTrue(NotificationHelper.pendingNotifications.containsKey(PushObject.TAKE_MEDICINE.notifyId))

        // A broadcast without the id (id 0) is ignored quietly
        NotificationDismissedReceiver().onReceive(app, null)
        assertTrue(NotificationHelper.pendingNotifications.containsKey(PushObject.TAKE_MEDICINE.notifyId))

        val dismissed = Intent(app, NotificationDismissedReceiver::class.java)
            .putExtra(app.packageName + ".notificationId", PushObject.TAKE_MEDICINE.notifyId)
        NotificationDismissedReceiver().onReceive(app, dismissed)
        assertFalse(NotificationHelper.pendingNotifications.containsKey(PushObject.TAKE_MEDICINE.notifyId))
    }

    @Test
    fun theExpandedBarGivesTheLatestPressureInMmHg() {
        val stats = PressureStats(MeasureType.Pressure, allCount = 1, normalCount = 1, lastValue = "118/78")
        val notification = ResidentNotification3(app, stats).buildNotification(PushObject.Resident, false, "100000").second
        // Inflates the expanded RemoteViews into a plain parent so the shown text views can be
        // read.
        val shown = notification.bigContentView.apply(app, FrameLayout(app))
        assertEquals("118/78", shown.findViewById<TextView>(R.id.tv_value)!!.text.toString())
        assertEquals("mmHg", shown.findViewById<TextView>(R.id.tv_unit)!!.text.toString())
    }
}
