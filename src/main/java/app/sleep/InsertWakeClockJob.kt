/*
 * Records a WAKE clock mark stamped with the current time through the clock DAO's insert-or-update
 * call, then posts a ClockUpdatedEvent on the application-scope event bus, keyed by its class
 * name, so listeners learn of the write.
 */
package app.sleep

import app.codec.ClockUpdatedEvent
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.ClockEntity
import com.bp.healthtracker.db.entity.ClockType
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore

class InsertWakeClockJob {
    suspend fun run() {
        val entity = ClockEntity(ClockType.WAKE, System.currentTimeMillis())
        SQLDatabase.Companion.getInstance().clockDao.insertOrUpdateRemindMark(entity)
        ApplicationScopeViewModelProvider.getEventBusCore()
            .postEvent(ClockUpdatedEvent(), ClockUpdatedEvent::class.java.name)
    }
}
