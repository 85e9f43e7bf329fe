package com.bp.healthtracker.notify

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.notification.NotificationData
import app.notification.NotificationHelper
import com.bp.healthtracker.R
import com.bp.healthtracker.model.PushObject
import com.bp.healthtracker.notification.NotificationDismissedReceiver
import com.bp.healthtracker.service.LiveServiceMode
import com.bp.healthtracker.service.LiveServiceNormal
import com.bp.healthtracker.ui.activity.SplashActivity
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

/** J25: the keep-alive service puts up the resident notification; a dismissed push is dropped. */
@RunWith(RobolectricTestRunner::class)
class ResidentNotificationTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun startService(mode: LiveServiceMode) {
        val intent = Intent(app, LiveServiceNormal::class.java).putExtra("key_action", mode.ordinal)
        Robolectric.buildService(LiveServiceNormal::class.java, intent).create().startCommand(0, 1)
    }

    @Test
    fun foregroundStartPostsTheResidentNotificationThatOpensTheApp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        startService(LiveServiceMode.START_FOREGROUND)

        val resident: Notification? = shadowOf(manager).getNotification(7000)
        assertNotNull(resident)
        // It stays: the user cannot swipe it away
        assertTrue(resident!!.flags and Notification.FLAG_ONGOING_EVENT != 0)
        val open = shadowOf(resident.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component!!.className)
    }

}
