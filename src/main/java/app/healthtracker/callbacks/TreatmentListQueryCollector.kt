/*
 * Reads every treatment through the DAO held as the view model's treatments value. Each emission
 * goes to a TreatmentListCollector that shares the activity and the LongRef holder.
 * collectTreatments suspends until the flow completes, so it must run inside a coroutine.
 */
package app.healthtracker.callbacks

import com.bp.healthtracker.db.entity.TreatmentsDao
import com.bp.healthtracker.ui.activity.medication.TreatmentListActivity
import com.bp.healthtracker.ui.activity.medication.TreatmentListCollector
import com.bp.healthtracker.ui.viewmodel.TreatmentListViewModel

class TreatmentListQueryCollector(private val activity: TreatmentListActivity, private val holder: kotlin.jvm.internal.Ref.LongRef) {
    suspend fun collectTreatments() {
        ((activity.getViewModel() as TreatmentListViewModel).treatments.value as TreatmentsDao).queryAll().collect(TreatmentListCollector(activity, holder))
    }
}
