package tasks

import java.util.TimerTask

/** A task run by the indexing timer every second. */
class IndexingTimerTask(private val body: Runnable) : TimerTask() {
    override fun run() {
        body.run()
    }
}
