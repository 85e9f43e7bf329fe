package app.ads

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.CancellationException

/**
 * Continuation of a task started in TaskRunnable kind 20. Kind 2: hands the task's outcome (its
 * result, or its failure) to [source].
 */
class TaskContinuation(
    private val kind: Int,
    private val source: TaskCompletionSource<Any?>
) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? {
        if (kind == 2) {
            when {
                task.isSuccessful -> source.setResult(task.result)
                task.isCanceled -> source.setException(CancellationException("Task canceled"))
                else -> source.setException(task.exception ?: IllegalStateException("Task failed"))
            }
        }
        return null
    }
}
