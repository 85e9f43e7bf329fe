package com.bp.healthtracker.notify

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.common.toast.GsonHolder
import app.notification.BtnAction
import app.notification.NotificationData
import app.notification.NotificationHelper
import com.bp.healthtracker.R
import com.bp.healthtracker.firebase.FCMService
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.model.PushType
import com.bp.healthtracker.notification.item.RemindTakePushActivity
import com.bp.healthtracker.ui.activity.SplashActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J24: a push message is taken, its notification shows and opens the app; the popups show. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun medicineNotification() = NotificationHelper.createNotification(
        app, PushObject.TAKE_MEDICINE,
        NotificationData(
            name = "Medicine", title = "08:00", content = "Aspirin",
            btnAction1 = BtnAction("Record", null), icon = R.drawable.push_icon_medicine
        ),
        channelId = "100000"
    )

    @Test
    fun notificationShowsAndItsClickOpensTheAppWithThePushType() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A message from the push server is taken whatever its payload
        Robolectric.setupService(FCMService::class.java)
            .onMessageReceived(RemoteMessage(from = "server", data = mapOf("type" to "Medicine")))

        NotificationHelper.postNotificationWithDefaults(app, PushObject.TAKE_MEDICINE, medicineNotification())

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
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
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    @Test
    fun remindTakePopupShowsTheCountOfItsPush() {
        val intent = Intent(app, RemindTakePushActivity::class.java)
            .putExtra("key_push_content", 3)
            .putExtra("key_push_type", GsonHolder.getGson().toJson(PushObject.TAKE_MEDICINE))
        val popup = Robolectric.buildActivity(RemindTakePushActivity::class.java, intent).setup().get()
        assertEquals("3", popup.mViewBind.tvCount.text.toString())
    }
}
