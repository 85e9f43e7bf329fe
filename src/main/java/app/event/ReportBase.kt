package app.event

import android.content.Context

/**
 * A report that is sent only when it changed since the last one the server took: canSend builds
 * the payload (which records the report text), asks [shouldReport], and lets one send run at a
 * time; a successful send stores the report through [saveReport].
 */
abstract class ReportBase : ReportEvent() {

    @Volatile
    private var reporting = false

    /** Runs before anything is built; the reporters need nothing here. */
    abstract fun prepare(context: Context)

    /** Whether the report built last differs from the stored one. */
    abstract fun shouldReport(context: Context): Boolean

    /** Stores the report that was just sent. */
    abstract fun saveReport(context: Context)

    override fun reset(context: Context) {
        reporting = false
    }

    override fun canSend(context: Context): Boolean {
        if (reporting) return false
        prepare(context)
        // Built here, before shouldReport, because building records the report text it compares;
        // send() reuses this payload.
        if (payload == null) {
            payload = buildPayload(context)
        }
        if (!shouldReport(context)) return false
        reporting = true
        return true
    }

    override fun sendImmediately(context: Context) {
        reporting = false
        saveReport(context)
    }
}
