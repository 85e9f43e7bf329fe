/*
 * Saves a blood-pressure entity, then stamps a blood-pressure-track clock entry with the current
 * time, posts a ClockUpdatedEvent on the application-scoped event bus, and finally sets
 * unlockLiveData to true on the main thread. These steps run in that order, so the clock row is
 * written before the event is posted.
 */
package app.task

import app.codec.ClockUpdatedEvent
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.db.entity.ClockEntity
import com.bp.healthtracker.db.entity.ClockType
import com.bp.healthtracker.ui.viewmodel.PressureModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PressureSaveCoroutine(
    private val pressure: BloodPressureEntity,
    private val pressureModel: PressureModel
) {

    suspend operator fun invoke() {
        val ids = SQLDatabase.getInstance().bloodPressureDao().insertOrUpdate(pressure)
        com.bumptech.glide.f.q("AddPressureModel insert count:${ids.size}")
        val clockEntity =
            ClockEntity(ClockType.BLOOD_PRESSURE_TRACK, System.currentTimeMillis())
        SQLDatabase.getInstance().clockDao().insertOrUpdateRemindMark(clockEntity)
        // Post on the application-scoped event bus, keyed by the event class name
        val event = ClockUpdatedEvent()
        val eventBus = ApplicationScopeViewModelProvider.getEventBusCore()
        eventBus.postEvent(event, ClockUpdatedEvent::class.java.name)
        withContext(Dispatchers.Main) {
            // Assigning value directly requires the main thread, which is why this runs inside
            // withContext(Dispatchers.Main).
            pressureModel.unlockLiveData.value = true
        }
    }
}
