package app.pressure

import androidx.lifecycle.lifecycleScope
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Confirmed delete of the pressure record being edited: the row is kept, flagged deleted and
 * marked for sync, so the deletion reaches the server. The screen then closes.
 */
class PressureDeleteConfirm(private val activity: AddPressureActivity, private val kind: Int) : () -> Unit {

    override fun invoke() {
        val entity = activity.entity ?: return
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // delStatus 0 marks a deleted row and syncStatus 1 makes the next sync send the
            // deletion (see BloodPressureEntity).
            entity.delStatus = 0
            entity.syncStatus = 1
            SQLDatabase.getInstance().bloodPressureDao().insertOrUpdate(entity)
            // AddPressureHandler kind 1 tells the app and closes the screen.
            withContext(Dispatchers.Main) { AddPressureHandler(activity, 1).invoke(null) }
        }
    }
}
