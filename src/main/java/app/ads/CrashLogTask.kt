package app.ads

/** Writes one line to the session's crash log, stamped with the time since the session began. */
class CrashLogTask(
    @JvmField val session: SessionContext.Session,
    @JvmField val elapsed: Long,
    @JvmField val message: String
) : Runnable {
    override fun run() {
        synchronized(session.log) {
            session.log.add("$elapsed $message")
        }
    }
}
