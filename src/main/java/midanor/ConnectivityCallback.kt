package midanor

/** The connectivity watcher's callback into the monitor that built it. */
class ConnectivityCallback(val monitor: RewardAdManager)
