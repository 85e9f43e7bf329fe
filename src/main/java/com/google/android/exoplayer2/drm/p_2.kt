package com.google.android.exoplayer2.drm

import analytics2.DataSender
import android.content.Context
import cache.EventCache
import com.google.gson.JsonArray

/**
 * Tracker.sendData's task on the event cache's executor: writes the events of [data] that
 * [sender] could not send into [cache], so a later flush sends them as a batch. [result] is the
 * code the events were queued with; [kind] is 4, the only kind Tracker builds.
 */
class p_2(
    @JvmField val cache: EventCache,
    @JvmField val context: Context?,
    @JvmField val data: JsonArray,
    @JvmField val result: Int,
    @JvmField val sender: DataSender,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        val ctx = context ?: return
        for (element in data) {
            if (element != null && !element.isJsonNull) {
                cache.write(ctx, element)
            }
        }
    }
}
