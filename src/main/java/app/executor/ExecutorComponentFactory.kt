/*
 * Builds a kotlinx coroutine dispatcher from one of four qualified executors, with the type fixed
 * at construction choosing which: 0 the blocking qualifier, 1 lightweight, 2 background, any other
 * value the UI qualifier. create casts what v.b returns for a Qualified key of that qualifier and
 * Executor to Executor, then wraps it. The companion holds one shared instance for each case.
 */
package app.executor

import com.google.firebase.messaging.v_2
import components.ComponentFactory
import components.Qualified
import concurrent.BackgroundQualifier
import concurrent.BlockingQualifier
import concurrent.LightweightQualifier
import concurrent.UiQualifier
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

class ExecutorComponentFactory(val type: Int) : ComponentFactory {
    override fun create(v: v_2): Any {
        return when (type) {
            0 -> {
                val ioExecutor: Executor = v.b(Qualified(BlockingQualifier::class.java, Executor::class.java)) as Executor
                ioExecutor.asCoroutineDispatcher()
            }
            1 -> {
                val lightExecutor: Executor = v.b(Qualified(LightweightQualifier::class.java, Executor::class.java)) as Executor
                lightExecutor.asCoroutineDispatcher()
            }
            2 -> {
                val backgroundExecutor: Executor = v.b(Qualified(BackgroundQualifier::class.java, Executor::class.java)) as Executor
                backgroundExecutor.asCoroutineDispatcher()
            }
            else -> {
                val mainExecutor: Executor = v.b(Qualified(UiQualifier::class.java, Executor::class.java)) as Executor
                mainExecutor.asCoroutineDispatcher()
            }
        }
    }

    companion object {
        val blockingExecutor = ExecutorComponentFactory(0)
        val lightweightExecutor = ExecutorComponentFactory(1)
        val backgroundExecutor = ExecutorComponentFactory(2)
        val uiExecutor = ExecutorComponentFactory(3)
    }
}
