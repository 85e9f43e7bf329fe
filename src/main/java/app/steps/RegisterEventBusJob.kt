/*
 * Posts one fresh TimeEvent to the application-scope event bus core, using the TimeEvent class
 * name as its key.
 */
package app.steps

import app.codec.TimeEvent
import com.common.android.flowbus.ApplicationScopeViewModelProvider

suspend fun registerEventBus() {
    val event = TimeEvent()
    val core = ApplicationScopeViewModelProvider.getEventBusCore()
    core.postEvent(event, TimeEvent::class.java.name)
}
