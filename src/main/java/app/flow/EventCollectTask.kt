/*
 * Collects the bus flow for eventKey and hands each value to EventFlowCollector, which runs the
 * body on flowDispatcher inside collectScope; it suspends until collection ends.
 */
package app.flow

import app.concurrent2.IoDispatcher
import com.common.android.flowbus.EventBusCore
import kotlinx.coroutines.CoroutineScope

@Suppress("NOTHING_TO_INLINE")
suspend inline fun eventCollectTask(
    collectScope: CoroutineScope,
    busCore: EventBusCore,
    eventKey: String,
    flowDispatcher: IoDispatcher,
    noinline bodyOf: (Any?) -> Unit
) {
    busCore.getEventFlow(eventKey, false)
        .collect(EventFlowCollector(collectScope, flowDispatcher, busCore, bodyOf))
}
