package app.remoteconfig

import kotlinx.coroutines.delay

/**
 * Waits 30 seconds and then reports that the remote config fetch timed out.
 */
suspend fun fetchTimeoutCoroutine(enableLog: Boolean, startTime: Long) {
    // If the job is cancelled during this delay, nothing below runs.
    delay(30_000)
    if (enableLog) {
        RemoteConfigHelper.logFetchDuration(startTime, "Status" to "TimeOut")
    }
    com.bumptech.glide.f.p("fetchAndActivate TimeOut", "PressureLog")
}
