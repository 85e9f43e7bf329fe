package com.bp.healthtracker.ui.activity.sleep

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.location.SleepClassifyEvent

/** Receives the sleep classify events of the sleep-segment subscription and stores them. */
class SleepReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (SleepClassifyEvent.hasEvents(intent)) {
            SleepManager.processSleepEvents(SleepClassifyEvent.extractEvents(intent))
        }
    }

    companion object {
        /** The broadcast the sleep-segment updates are delivered to; mutable, as the API fills it. */
        fun createSleepReceiverPendingIntent(context: Context): PendingIntent {
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
            return PendingIntent.getBroadcast(context, 0, Intent(context, SleepReceiver::class.java), flags)
        }
    }
}
