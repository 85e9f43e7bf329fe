package app.task

import app.analytics3.SettingsCache
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import com.bp.healthtracker.db.entity.ClockEntity
import com.bp.healthtracker.db.entity.ClockType
import com.bp.healthtracker.ui.viewmodel.BloodGlucoseRecordDetailsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.GlucoseHelper
import news.GlucoseUnit

/**
 * Saves the blood glucose record of the details screen (the value is already in mmol/L), keeps
 * [unit] as the last used unit, marks the measuring clock and hands the record to the screen
 * through the model (RecordDetailsHandler kind 0 tells the app and opens the result). A new record
 * takes its add time as cid.
 */
class BloodGlucoseSaveJob(
    private val entity: BloodGlucoseEntity,
    private val unit: GlucoseUnit,
    private val model: BloodGlucoseRecordDetailsModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (entity.cid == 0L) {
            entity.cid = entity.addTimeStamp
        }
        SQLDatabase.getInstance().bloodGlucoseDao().insertOrUpdate(entity)
        SQLDatabase.getInstance().clockDao()
            .insertOrUpdateRemindMark(ClockEntity(ClockType.BLOOD_SUGAR_TRACK, System.currentTimeMillis()))
        SettingsCache.setLastBloodGlucoseSaveUnitId(unit.code)
        GlucoseHelper.cachedUnit = unit
        withContext(Dispatchers.Main) {
            model.savedData.value = entity
        }
    }
}
