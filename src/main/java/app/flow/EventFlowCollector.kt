/*
 * Launches a separate coroutine on the dispatcher for every emitted value and passes it to
 * deliverEvent with the bus and body, so emit returns without waiting for delivery.
 */
package app.flow

import kotlinx.coroutines.CoroutineDispatcher
import com.common.android.flowbus.EventBusCore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class EventFlowCollector(

    val scope: CoroutineScope,

    val dispatcher: CoroutineDispatcher,

    val busCore: EventBusCore,

    val bodyOf: (Any?) -> Unit
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        scope.launch(dispatcher) {
            deliverEvent(busCore, value, bodyOf)
        }
    }
}
