package crash

import java.util.concurrent.Callable

/**
 * Report handling submitted to the background worker; [holder] is the callback that asked for it
 * and [send] whether the user allowed sending. With nothing to send here it finishes at once.
 */
class ReportSubmission(@JvmField val kind: Int, @JvmField val holder: Any?, @JvmField val send: Any?) : Callable<Any?> {
    override fun call(): Any? = null
}
