/*
 * Loads one blood glucose record by id on the IO dispatcher, clears the fragment's status filter
 * when the loaded record's status differs from it, and then asks the fragment to reload its record
 * list.
 */
package app.bloodglucose

import app.codec.BloodGlucoseEvent
import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import com.bp.healthtracker.ui.fragment.bloodglucose.BloodGlucoseRecordFragment
import com.bp.healthtracker.ui.viewmodel.BloodGlucoseRecordModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GlucoseRecordLoader (
    private val fragment: BloodGlucoseRecordFragment,
    private val params: BloodGlucoseEvent
) {
    suspend fun load() {
        val viewModel = fragment.viewModel as BloodGlucoseRecordModel
        // A null cid becomes 0L and is still passed to the view model's load.
        val rawId = params.cid ?: 0L

        val entity: BloodGlucoseEntity? = withContext(Dispatchers.IO) {
            viewModel.load(rawId)
        }

        entity?.let {
            val currentState = fragment.filterState
            if (currentState != null && currentState.status != it.bloodGlucoseStatus) {
                fragment.filterState = null
            }
        }

        fragment.loadRecords()
    }
}
