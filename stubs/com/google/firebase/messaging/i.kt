// Stand-in for Firebase Cloud Messaging's RequestDeduplicator: token requests in flight, by key.
package com.google.firebase.messaging

import androidx.collection.ArrayMap
import com.google.android.gms.tasks.Task

class i {
    @JvmField
    val getTokenRequests = ArrayMap<String, Task<*>>()
}
