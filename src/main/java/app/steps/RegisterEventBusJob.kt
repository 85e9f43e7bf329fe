package app.steps

import app.codec.TimeEvent
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore

suspend fun registerEventBus() {
    val event = TimeEvent()
    val core = ApplicationScopeViewModelProvider.getEventBusCore() as EventBusCore
    // The event instance is passed together with its class name.
    core.postEvent(event, TimeEvent::class.java.name)
}
