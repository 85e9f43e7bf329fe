// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (the app's Firebase project cannot be
// had): there is no push token, so deleting it succeeds at once.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {

    fun deleteToken(): Task<Void?> = Tasks.forResult(null)

    /** Gets the push token, waiting for it; there is none here, so this fails as with no service. */
    fun a(): String = throw java.io.IOException("SERVICE_NOT_AVAILABLE")

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
