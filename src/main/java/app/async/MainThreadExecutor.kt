/*
 * Runs each submitted command later on the main thread by posting it to the main looper's queue,
 * even when it is submitted from the main thread.
 */
package app.async

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * 在主线程（Main Thread）中执行代码的执行器。
 */

 internal class MainThreadExecutor(private val mode: Int) : Executor {
    private val handler = Handler(Looper.getMainLooper())

    override fun execute(command: Runnable) {
        when (mode) {
            0 -> handler.post(command)
            else -> handler.post(command)
        }
    }
}
