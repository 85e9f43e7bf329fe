// Stand-in for Firebase Cloud Messaging's notification analytics (obfuscated name): there is no
// Firebase Analytics in this build, so a notification open is not reported anywhere.
package com.google.firebase.messaging

import android.content.Intent

object j {
    @JvmStatic
    fun a(intent: Intent?) {
    }
}
