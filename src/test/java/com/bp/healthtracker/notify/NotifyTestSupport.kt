package com.bp.healthtracker.notify

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared steps of the notify tests: waiting for the app's background work. */
object NotifyTestSupport {

    /** Runs the main looper [ms] ahead. */
    fun idle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper and gives the app's coroutines real time until [done] holds. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }
}
