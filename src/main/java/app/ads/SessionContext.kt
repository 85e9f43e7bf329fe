package app.ads

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The running crash-log session: its start time and the worker that writes its log. */
class SessionContext(@JvmField val core: Core) {

    class Core(@JvmField val startTime: Long, @JvmField val session: Session)

    class Session(@JvmField val worker: ExecutorService = Executors.newSingleThreadExecutor()) {
        /** Log lines with their time since the session started, in order. */
        @JvmField
        val log = ArrayList<String>()
    }
}
