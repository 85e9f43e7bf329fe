/*
 * Stores a walk clock entry stamped with the current time, then posts a ClockUpdatedEvent on the
 * application-wide event bus, keyed by the event class's name.
 */
package app.healthtracker.deferred

import app.codec.ClockUpdatedEvent
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.ClockEntity
import com.bp.healthtracker.db.entity.ClockType
import com.common.android.flowbus.ApplicationScopeViewModelProvider

suspend fun walkClockInsertion() {
    val entity = ClockEntity(ClockType.WALK, System.currentTimeMillis())
    SQLDatabase.getInstance().clockDao().insertOrUpdateRemindMark(entity)
    val event = ClockUpdatedEvent()
    val core = ApplicationScopeViewModelProvider.getEventBusCore()
    core.postEvent(event, ClockUpdatedEvent::class.java.name)
}
