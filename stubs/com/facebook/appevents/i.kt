// Stand-in for the Facebook SDK's AppEventQueue (obfuscated name): the queued app events (a), the
// executor (b), the pending flush (c_3) and its timer task (d). No server is reachable from this
// build, so a flush keeps the events where they are.
package com.facebook.appevents

import ads.callback.AdCallbackHub
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

object i {
    /** The app event states by access token and app id. */
    @JvmField
    val a = AdCallbackHub(0)

    @JvmField
    val b: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /** The scheduled timer flush, null when none is pending. */
    @JvmField
    @Volatile
    var c_3: ScheduledFuture<*>? = null

    @JvmField
    val d = Runnable {
        c_3 = null
        d(r_2.TIMER)
    }

    /** Flushes the queued events for [reason]; nothing can be sent here, so they stay queued. */
    @JvmStatic
    fun d(reason: r_2) {
    }
}
