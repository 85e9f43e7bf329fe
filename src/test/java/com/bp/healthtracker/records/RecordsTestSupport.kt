package com.bp.healthtracker.records

import android.os.Looper
import com.bp.healthtracker.db.SQLDatabase
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Shared steps of the records tests: waiting for the app's background work, a fresh database. */
object RecordsTestSupport {

    /**
     * Runs the main looper and gives the app's IO coroutines real time until [done] holds
     * (at most [timeoutMs]).
     */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /**
     * Closes the app's database and forgets the open instance, as a process restart does: the
     * next SQLDatabase.getInstance() opens the file again.
     */
    fun restartDatabase() {
        val field = SQLDatabase::class.java.getDeclaredField("INSTANCE")
        field.isAccessible = true
        (field.get(null) as SQLDatabase?)?.close()
        field.set(null, null)
    }

    /** Empties every table, so each test starts without records (Room refuses the main thread). */
    fun clearDatabase() {
        val worker = Thread { SQLDatabase.getInstance().clearAllTables() }
        worker.start()
        worker.join()
    }
}
