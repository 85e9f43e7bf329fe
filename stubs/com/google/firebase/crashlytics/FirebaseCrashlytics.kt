package com.google.firebase.crashlytics

import android.util.Log

/**
 * Stand-in for Firebase Crashlytics (not served on Maven Central): keys, log lines and non-fatal
 * exceptions go to the device log instead of the crash service.
 */
class FirebaseCrashlytics private constructor() {

    fun setCustomKey(key: String, value: String) {
        Log.d(TAG, "key $key=$value")
    }

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        Log.w(TAG, "non-fatal", throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
