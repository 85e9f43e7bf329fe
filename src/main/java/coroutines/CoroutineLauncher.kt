package coroutines

import com.bp.healthtracker.ui.activity.sleep.DelayedActivityStarter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** Starts coroutines for Java callers. */
object CoroutineLauncher {
    /** A new scope on the main thread, not tied to any lifecycle. */
    @JvmStatic
    fun newScope(): CoroutineScope = MainScope()

    @JvmStatic
    fun launch(scope: CoroutineScope, starter: DelayedActivityStarter): Job =
        scope.launch { starter.run() }
}
