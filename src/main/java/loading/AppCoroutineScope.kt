package loading

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Scope of work that outlives any screen. Runs off the main thread (callers switch to Main for UI
 * work); a failed child does not cancel the others.
 */
object AppCoroutineScope : CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    @JvmStatic
    val scope: CoroutineScope
        get() = this

    @JvmStatic
    val appScope: CoroutineScope
        get() = this

    @JvmStatic
    val eventScope: CoroutineScope
        get() = this

    /** For background work: the default dispatcher. */
    @JvmStatic
    val defaultScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
