package daemon

import app.analytics3.SettingsCache

/**
 * Counters of the keep-alive service that live for the process. The start value is the one
 * LiveServiceNormal last stored under "key_daemon_destroy_count".
 */
object DaemonState {
    var daemonDestroyCount: Int = SettingsCache.daemonDestroyCount
}
