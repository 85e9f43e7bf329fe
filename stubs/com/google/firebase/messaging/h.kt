// Stand-in for Firebase Cloud Messaging's EnhancedIntentService: handles one intent of the service.
package com.google.firebase.messaging

import android.content.Intent

abstract class h {
    abstract fun handleIntent(intent: Intent)
}
