package loading

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * Scope of work that outlives any screen. Runs on the main thread unless a block switches; a failed
 * child does not cancel the others.
 */
object AppCoroutineScope : CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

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
