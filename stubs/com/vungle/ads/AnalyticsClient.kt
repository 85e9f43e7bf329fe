package com.vungle.ads

import android.util.Log
import com.vungle.ads.internal.protos.Sdk
import com.vungle.ads.internal.util.LogEntry

/** Stand-in for the Vungle SDK's analytics client (Vungle is not served): errors go to the log. */
object AnalyticsClient {
    /** Logs an SDK error of [reason] with [message] for [entry]. */
    @JvmStatic
    fun c(reason: Sdk.SDKError.Reason, message: String, entry: LogEntry) {
        Log.w("AnalyticsClient", "$reason ${entry.placementRefId}: $message")
    }
}
