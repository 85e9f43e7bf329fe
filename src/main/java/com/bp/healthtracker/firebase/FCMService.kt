/*
 * Handles incoming Firebase Cloud Messaging events. Each received message reports a live event and
 * triggers a push through PushControl tagged as an FCM source. A refreshed token is uploaded
 * through UserSession and also registered with AppsFlyer for uninstall tracking.
 */
package com.bp.healthtracker.firebase

import com.appsflyer.AppsFlyerLib
import com.bp.healthtracker.PressureApp
import com.bp.healthtracker.notification.model.PushSource
import com.bumptech.glide.f
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.notification.PushControl
import app.api.UserSession

class FCMService : FirebaseMessagingService() {
  override fun onMessageReceived(message: RemoteMessage) {
    super.onMessageReceived(message)

    f.p("From: " + message.from, "FCMService")

    PressureApp.reportLive("Live_FCM")

    // Check if message contains a data payload.
    if (message.data.isNotEmpty()) {
      f.p("Message data payload: " + message.data, "FCMService")
    }

    // This runs for every received message, whether or not it carries a data or notification
    // payload, so any FCM delivery triggers a push.
    PushControl.triggerPush(PushSource.ActionFCM)

    // Check if message contains a notification payload.
    val notification = message.notification
    if (notification != null) {
      f.p(
        "Message Notification Body: " + notification.body,
        "FCMService"
      )
    }
  }

  override fun onNewToken(token: String) {
    UserSession.uploadFcmToken(token)
    // Register the token with AppsFlyer for uninstall tracking
    val applicationContext = getApplicationContext()
    AppsFlyerLib.getInstance()
      .updateServerUninstallToken(applicationContext, token)
  }
}
