// Stand-in for Firebase Cloud Messaging's RemoteMessage: a received push with its sender, its
// data payload and an optional notification payload.
package com.google.firebase.messaging

class RemoteMessage(
    val from: String? = null,
    val data: Map<String, String> = emptyMap(),
    val notification: Notification? = null
) {
    class Notification(val title: String? = null, val body: String? = null)
}
