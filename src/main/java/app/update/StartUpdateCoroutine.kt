package app.update

import g8.a_2
import g8.b_2
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the Play in-app update flow for an available update ([updateType] 0 flexible, 1
 * immediate): runs InAppUpdateCoroutine's body on the dispatcher it is launched on.
 */
class StartUpdateCoroutine(
    private val manager: b_2,
    private val info: a_2,
    private val checker: UpdateManager,
    private val updateType: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        InAppUpdateCoroutine(manager, info, checker, updateType, null).invokeSuspend(Unit)
    }
}
