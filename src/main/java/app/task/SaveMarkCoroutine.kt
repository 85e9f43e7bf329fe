/*
 * Builds a MARK entry for the selected time slot and treatment, stamped with the current time, and
 * writes it through the view model's DAO.
 */
package app.task

import com.bp.healthtracker.db.entity.MarkEntity
import com.bp.healthtracker.db.entity.MarkState
import com.bp.healthtracker.db.entity.TreatmentsDao
import com.bp.healthtracker.ui.viewmodel.MarkTreatmentViewModel

/**
 * Mark treatment completion.
 */
class SaveMarkCoroutine(
    private val viewModel: MarkTreatmentViewModel
) {
    suspend fun invokeSuspend() {
        // Does nothing when no pair is selected; otherwise treatmentsDao must hold a
        // TreatmentsDao, or the cast throws.
        viewModel.selectedPair?.let { pair ->
            val treatmentId = pair.second.treatment.id
            val timeId = pair.first.id
            val markEntity = MarkEntity(
                treatmentId,
                timeId,
                System.currentTimeMillis(),
                MarkState.MARK
            )
            (viewModel.treatmentsDao.value as TreatmentsDao).insertOrUpdateMark(markEntity)
        }
    }
}
