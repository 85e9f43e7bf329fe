// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the service base class that
// receives push messages and new registration tokens. No push server reaches this build, so
// nothing calls it unless a message is delivered by hand.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}
}
