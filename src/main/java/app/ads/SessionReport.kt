package app.ads

import java.io.File

/** A crash session report file waiting for upload. */
class SessionReport(val sessionId: String, val reportFile: File)
