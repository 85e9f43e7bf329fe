package app.task

import app.analytics3.SettingsCache
import app.anim.DateUtils
import app.codec.ClockUpdatedEvent
import app.codec.DrinkWaterEvent
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.ClockEntity
import com.bp.healthtracker.db.entity.ClockType
import com.bp.healthtracker.db.entity.DrinkWaterEntity
import com.bp.healthtracker.ui.viewmodel.WaterViewModel
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

class DrinkWaterIncrement(private val viewModel: WaterViewModel) {

    suspend fun execute() {
        val now = System.currentTimeMillis()
        val date = Date(now)
        // The ISO date string is the key, so each calendar day has one row.
        val day = DateUtils.formatIsoDate(date)
        val drinkWaterDao = SQLDatabase.getInstance().drinkWaterDao()
        var drinkWaterEntity = drinkWaterDao.query(day)
        if (drinkWaterEntity == null) {
            // The first drink of a day starts at 1 cup, stamped with the start of that day.
            drinkWaterEntity = DrinkWaterEntity(day, 1, DateUtils.startOfDay(now))
        } else {
            // The count rises by one and is capped at the user's target, never dropping below the
            // stored count. With a target of 8, 7 becomes 8, and 8 stays 8.
            val compareCups = (drinkWaterEntity.cups + 1).coerceAtLeast(1)
            val cups = compareCups.coerceAtMost(maxOf(SettingsCache.userWaterCups, drinkWaterEntity.cups))
            // Already at the daily limit, nothing to store
            if (drinkWaterEntity.cups == cups) {
                // This early return skips the clock mark and both events.
                viewModel.todayCups = drinkWaterEntity.cups
                return
            }
            drinkWaterEntity.cups = cups
        }
        viewModel.todayCups = drinkWaterEntity.cups
        drinkWaterDao.insertOrUpdate(drinkWaterEntity)

        // The drink-water reminder mark moves to now only after a drink is stored.
        SQLDatabase.getInstance().clockDao().insertOrUpdateRemindMark(ClockEntity(ClockType.DRINK_WATER, System.currentTimeMillis()))
        val eventBusCore = ApplicationScopeViewModelProvider.getEventBusCore()
        eventBusCore.postEvent(ClockUpdatedEvent(), ClockUpdatedEvent::class.java.name)

        // A val copy gives the lambda a non-null value, because a captured var cannot be
        // smart-cast.
        val entity: DrinkWaterEntity = drinkWaterEntity
        withContext(Dispatchers.Main) {
            ApplicationScopeViewModelProvider.getEventBusCore().postEvent(entity, DrinkWaterEntity::class.java.name)
            // The water screen observes DrinkWaterEvent to redraw its progress with the new count.
            ApplicationScopeViewModelProvider.getEventBusCore().postEvent(DrinkWaterEvent(entity.cups), DrinkWaterEvent::class.java.name)
        }
    }
}
