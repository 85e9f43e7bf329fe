package app.home.callbacks

import com.bp.healthtracker.ui.fragment.home.MeFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The end of the "me" tab's data sync (UiCallback kind 22): the pulse stops, the account row shows
 * the sync state and time again, then [callback] gets whether the sync succeeded.
 */
class MeSwitchCoroutine(
    private val fragment: MeFragment,
    private val success: Boolean,
    private val callback: Function1<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.pulseAnimator.cancel()
        fragment.refreshUserInfo()
        (callback as (Any?) -> Any?).invoke(success)
    }
}
