package com.appsflyer.internal

/**
 * Stand-in for an AppsFlyer internal task queue of another SDK version (6.12.2 on the class path
 * has none of this name): runs each queued task's work and remembers the last task run.
 */
class AFi1cSDK {
    var lastTask: AFi1lSDK? = null
        private set

    companion object {
        /** Runs [work] of [task] on [queue]. */
        @JvmStatic
        fun a(queue: AFi1cSDK, task: AFi1lSDK, work: Runnable) {
            queue.lastTask = task
            work.run()
        }
    }
}
