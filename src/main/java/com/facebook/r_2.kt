package com.facebook

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import midanor.NetworkMonitor

/**
 * Broadcast receivers keyed by [kind]. Kind 4: the connectivity-change receiver of a
 * [NetworkMonitor] ([target]); each broadcast re-reads whether the device is connected.
 */
class r_2(val target: Any?, val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            4 -> {
                val monitor = target as NetworkMonitor
                monitor.connected = monitor.isConnected()
            }
        }
    }
}
