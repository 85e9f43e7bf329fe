/*
 * Writes a sleep clock mark and then a wake clock mark, each stamped with the current time,
 * through the database's clock DAO. It then posts a ClockUpdatedEvent on the application-scope
 * event bus, keyed by the event class's name.
 */
package app.healthtracker.callbacks

import app.codec.ClockUpdatedEvent
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.ClockEntity
import com.bp.healthtracker.db.entity.ClockType
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore

class SleepWakeClockInserter {

    // Stores a sleep mark, then a wake mark, then posts a clock update event
    suspend fun insert() {
        val clockDao = SQLDatabase.Companion.instance.clockDao()
        val clockEntity = ClockEntity(
            ClockType.SLEEP,
            System.currentTimeMillis()
        )
        clockDao.insertOrUpdateRemindMark(clockEntity)
        val clockDao2 = SQLDatabase.Companion.instance.clockDao()
        // Each timestamp is read on its own, so the wake mark can be a few milliseconds later than
        // the sleep mark.
        val clockEntity2 = ClockEntity(
            ClockType.WAKE,
            System.currentTimeMillis()
        )
        clockDao2.insertOrUpdateRemindMark(clockEntity2)
        val clockUpdatedEvent = ClockUpdatedEvent()
        ApplicationScopeViewModelProvider.getEventBusCore().postEvent(
            clockUpdatedEvent,
            ClockUpdatedEvent::class.java.name
        )
    }
}
