package app.task

import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.ui.viewmodel.PressureModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Deletes one blood pressure record, launched in the model's scope once the ad after the delete
 * tap is over. As with glucose records, the record is flagged deleted; one not yet synced keeps a
 * row marked for sync, a synced one is removed. completion is the launch's continuation slot and
 * is not used.
 */
class BloodPressureDeleteCoroutine(
    private val entity: BloodPressureEntity,
    private val pressureModel: PressureModel,
    private val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dao = SQLDatabase.getInstance().bloodPressureDao()
        entity.delStatus = 2
        if (entity.syncStatus != 1) {
            entity.syncStatus = 2
            dao.insertOrUpdate(entity)
        } else {
            dao.delete(entity)
        }
    }
}
