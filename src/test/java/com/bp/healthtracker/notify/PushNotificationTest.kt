package com.bp.healthtracker.notify

import android.Manifest
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.common.toast.GsonHolder
import app.notification.BtnAction
import app.notification.NotificationData
import app.notification.NotificationHelper
import app.notification2.PushNotification
import com.bp.healthtracker.R
import com.bp.healthtracker.firebase.FCMService
import com.bp.healthtracker.model.CheckVersionInfo
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.notification.item.DailyPaperPushActivity
import com.bp.healthtracker.notification.item.RemindTakePushActivity
import com.bp.healthtracker.notification.item.VerUpdatePushActivity
import com.bp.healthtracker.ui.activity.SplashActivity
import com.bp.healthtracker.ui.activity.VersionUpdateActivity
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.activity.main.lastVersionCheckTime
import com.google.firebase.messaging.RemoteMessage
import news.ChartDataBuilder
import notification.DailyPushNotification
import news.ChartType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J24: a push message is taken, its notification shows and opens the app; the popups show and route. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun medicineNotification() = NotificationHelper.createNotification(
        app, PushObject.TAKE_MEDICINE,
        NotificationData(
            name = "Medicine", title = "08:00", content = "Aspirin",
            btnAction1 = BtnAction("Record", null), icon = R.drawable.push_icon_medicine
        ),
        channelId = "100000"
    )

    private fun lockScreen() = shadowOf(app.getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)

    @Test
    fun notificationShowsAndItsClickOpensTheAppWithThePushType() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A message from the push server is taken whatever its payload
        Robolectric.setupService(FCMService::class.java)
            .onMessageReceived(RemoteMessage(from = "server", data = mapOf("type" to "Medicine")))

        NotificationHelper.postNotificationWithDefaults(app, PushObject.TAKE_MEDICINE, medicineNotification())

        val posted = shadowOf(manager).getNotification(PushObject.TAKE_MEDICINE.notifyId * 1000)
        assertNotNull(posted)
        val open: Intent = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component!!.className)
        val type = GsonHolder.getGson().fromJson(open.getStringExtra("key_push_type"), PushType::class.java)
        assertEquals(PushObject.TAKE_MEDICINE.id, type.id)
        assertEquals("NotificaitonBar", open.getStringExtra("Style"))
    }

    @Test
    fun withoutNotificationPermissionNothingIsPosted() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        NotificationHelper.postNotificationWithDefaults(app, PushObject.TAKE_MEDICINE, medicineNotification())
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    @Test
    fun remindTakePopupShowsItsCountAndKeepsItInTheBarWhenLeft() {
        val intent = Intent(app, RemindTakePushActivity::class.java)
            .putExtra("key_push_content", 3)
            .putExtra("key_push_type", GsonHolder.getGson().toJson(PushObject.TAKE_MEDICINE))
        val controller = Robolectric.buildActivity(RemindTakePushActivity::class.java, intent).setup()
        assertEquals("3", controller.get().mViewBind.tvCount.text.toString())

        // Left without a choice (the screen goes off): the reminder stays in the notification bar
        controller.pause().stop()
        assertNotNull(shadowOf(manager).getNotification(PushObject.TAKE_MEDICINE.notifyId))
    }

    @Test
    fun dailyReportOnTheLockScreenOpensThePaperPopup() {
        lockScreen()
        ChartDataBuilder.chartType = ChartType.BloodSugar
        ChartDataBuilder.chartResult = null
        val paper = DailyPushNotification(app).buildNotification(PushObject.DAILY_REPORT, true, "100000").second
        val popupIntent = shadowOf(paper.fullScreenIntent).savedIntent
        assertEquals(DailyPaperPushActivity::class.java.name, popupIntent.component!!.className)

        val popup = Robolectric.buildActivity(DailyPaperPushActivity::class.java, popupIntent).setup().get()
        assertEquals(app.getString(R.string.blood_pressure_Notice16), popup.mViewBind.tvDesc.text.toString())
        // No report data yet: the empty state shows instead of the chart
        assertEquals(View.VISIBLE, popup.mViewBind.groupEmpty.visibility)
        popup.mViewBind.tvCancel.performClick()
        NotifyTestSupport.idle(1000)
        assertTrue(popup.isFinishing)
    }

    @Test
    fun versionPushShowsItsPopupAndItsClickRoutesIntoTheUpdateScreen() {
        lockScreen()
        // A forced update to version 42, offered through the app's own screen (method 2)
        val info = CheckVersionInfo(1, CheckVersionInfo.FORCE_TYPE_FULL, 2, null, null, "New", "Faster", "2.0.0", 42, null, null)
        val notification = PushNotification(app, info).buildNotification(PushObject.VER_UPDATE, false, "100000").second

        // On the lock screen the popup opens; left without a choice, the forced update stays in the bar
        val popupIntent = shadowOf(notification.fullScreenIntent).savedIntent
        assertEquals(VerUpdatePushActivity::class.java.name, popupIntent.component!!.className)
        Robolectric.buildActivity(VerUpdatePushActivity::class.java, popupIntent).setup().pause().stop()
        assertNotNull(shadowOf(manager).getNotification(PushObject.VER_UPDATE.notifyId))

        // The notification's click starts the app, whose main screen routes the push to the update screen
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        NotifyTestSupport.idle(1000)
        while (shadowOf(app).nextStartedActivity != null) Unit
        lastVersionCheckTime = 0L
        main.newIntent(Intent(app, MainActivity::class.java).putExtras(open))
        NotifyTestSupport.idle()
        val started = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), VersionUpdateActivity::class.java.name in started)
    }
}
