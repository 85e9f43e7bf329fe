package transport

import defaults.DefaultsFactory
import defaults.UptimeSource
import startup.StartupTask

/**
 * The event runtime: its wall and uptime clocks, the scheduler it runs on, the uploader and the
 * startup task it runs first.
 */
class EventRuntime(
    @JvmField val eventClock: DefaultsFactory,
    @JvmField val uptimeClock: UptimeSource,
    @JvmField val scheduler: DefaultScheduler,
    @JvmField val uploader: EventUploader,
    @JvmField val startupTask: StartupTask
)
