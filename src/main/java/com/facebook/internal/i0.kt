package com.facebook.internal

import analytics2.Tracker
import cache.EventCache
import com.google.gson.JsonElement

/**
 * A task on the event cache's executor. Kind 8 (InteractLaunchEvent's failed report): writes the
 * event [payload] back into the cache [target], so the next flush sends it again.
 */
class i0(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?) : Runnable {
    override fun run() {
        val cache = target as EventCache
        val context = Tracker.INSTANCE.context ?: return
        cache.write(context, payload as JsonElement)
    }
}
