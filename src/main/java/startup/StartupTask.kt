package startup

/** Work the event runtime runs once when it starts. */
interface StartupTask
