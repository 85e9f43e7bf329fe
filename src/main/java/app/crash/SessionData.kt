package app.crash

/** What is known of one app session when it is handed to crash reporting. */
class SessionData(@JvmField val sessionId: String, @JvmField val startedAt: Long)
