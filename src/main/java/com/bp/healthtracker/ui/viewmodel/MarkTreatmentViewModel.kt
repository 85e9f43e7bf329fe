package com.bp.healthtracker.ui.viewmodel

import app.medication.insertMarkLoop
import com.bp.healthtracker.db.entity.MarkEntity
import com.bp.healthtracker.db.entity.MarkState
import com.bp.healthtracker.db.entity.MedicationTimeEntity
import com.bp.healthtracker.db.entity.TreatmentsWithAll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loading.AppCoroutineScope
import app.task.PushListSupplier
import com.frame.mvvm.base.viewmodel.BaseViewModel

class MarkTreatmentViewModel : BaseViewModel() {

    /**
     * Built on first access only. Later reads return the same value.
     */
    val treatmentsDao: Lazy<Any?> = lazy(PushListSupplier(1))

    var selectedPair: Pair<MedicationTimeEntity, TreatmentsWithAll>? = null

    /**
     * Marks the selected reminder as taken now. The write runs in the app scope, so it finishes
     * even though the screen closes right after.
     */
    fun updateMedicationStatus() {
        val (time, treatment) = selectedPair ?: return
        val mark = MarkEntity(treatment.treatment.id, time.id, System.currentTimeMillis(), MarkState.MARK)
        AppCoroutineScope.launch(Dispatchers.IO) {
            insertMarkLoop(mark)
        }
    }
}
