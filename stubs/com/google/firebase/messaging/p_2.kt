// Stand-in for Firebase Cloud Messaging's token request (obfuscated name): the app's Firebase
// project cannot be reached, so asking for a token fails as the service does when it is away.
package com.google.firebase.messaging

import java.io.IOException

class p_2 {
    fun d(): String = throw IOException("SERVICE_NOT_AVAILABLE")
}
