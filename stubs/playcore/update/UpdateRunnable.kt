// Stand-in for Play Core's update service requests: with no service, every request fails its task.
package playcore.update

import com.google.android.gms.tasks.TaskCompletionSource
import playcore.errors.PlayError

class UpdateRunnable(
    private val target: Any?,
    private val source: TaskCompletionSource<Any?>,
    private val result: TaskCompletionSource<Any?>,
    private val request: Any?,
    private val kind: Int
) : Runnable {
    override fun run() {
        result.trySetException(PlayError(-9))
    }
}
