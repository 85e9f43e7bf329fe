/*
 * Records a sleep clock-in stamped with the current time, then posts ClockUpdatedEvent on the
 * application-scope bus, keyed by the event class name. The post comes only after the
 * insert-or-update call has returned.
 */
package app.sleep

import app.codec.ClockUpdatedEvent
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.ClockEntity
import com.bp.healthtracker.db.entity.ClockType
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import kotlinx.coroutines.CoroutineScope

@Suppress("unused")
class SaveSleepClockCoroutine : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val entity = ClockEntity(ClockType.SLEEP, System.currentTimeMillis())
        SQLDatabase.getInstance().clockDao().insertOrUpdateRemindMark(entity)
        val event = ClockUpdatedEvent()
        val core = ApplicationScopeViewModelProvider.getEventBusCore()
        core.postEvent(event, ClockUpdatedEvent::class.java.name)
    }
}
