package app.ads

import app.crash.SessionData

/** Keeps the sessions handed to crash reporting, latest last. */
class CrashlyticsSession {
    @JvmField
    val sessions = ArrayList<SessionData>()

    companion object {
        @JvmStatic
        fun process(session: CrashlyticsSession, data: SessionData) {
            synchronized(session.sessions) {
                if (session.sessions.none { it.sessionId == data.sessionId }) session.sessions.add(data)
            }
        }
    }
}
