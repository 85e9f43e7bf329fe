/*
 * Deletes all selected treatments in one call by spreading the list into the vararg delete of the
 * object held in the view model's treatments.
 */
package app.task

import com.bp.healthtracker.db.entity.TreatmentEntity
import com.bp.healthtracker.db.entity.TreatmentsDao
import com.bp.healthtracker.ui.viewmodel.TreatmentListViewModel

suspend fun executeTreatmentDelete(
    viewModel: TreatmentListViewModel,
    selectedItems: ArrayList<TreatmentEntity>
) {
    viewModel.treatments.value
        .delete(*selectedItems.toTypedArray())
}
