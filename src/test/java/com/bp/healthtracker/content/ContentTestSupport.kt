package com.bp.healthtracker.content

import android.os.Looper
import localserver.LocalApiServer
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.time.Duration

/**
 * Shared steps of the content tests: the local stand-in of the app's servers on the app's default
 * port (so API clients built by earlier tests reach it too), and waiting for the app's background
 * work.
 */
object ContentTestSupport {
    private var server: LocalApiServer? = null

    fun startServer() {
        if (server == null) {
            // A server left running on the port by another test class serves the same tables.
            server = try { LocalApiServer(8080).start() } catch (e: IOException) { null }
        }
        System.setProperty("healthtracker.api.url", "http://127.0.0.1:8080")
        System.setProperty("healthtracker.news.url", "http://127.0.0.1:8080")
    }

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
