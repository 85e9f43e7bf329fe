package defaults

/** The uptime clock of an EventRuntime: time since boot. */
class UptimeSource
