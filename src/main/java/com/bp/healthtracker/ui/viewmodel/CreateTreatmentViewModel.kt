package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.viewModelScope
import app.anim.DateUtils
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.ColorStyle
import com.bp.healthtracker.db.entity.Frequency
import com.bp.healthtracker.db.entity.MedicationInfoEntity
import com.bp.healthtracker.db.entity.MedicationTimeEntity
import com.bp.healthtracker.db.entity.TreatmentEntity
import com.bp.healthtracker.db.entity.TreatmentsWithAll
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Creates a treatment, or saves changes to the one being edited ([treatment]). */
class CreateTreatmentViewModel : BaseViewModel() {

    /** The treatment being edited; null while a new one is created. */
    var treatment: TreatmentsWithAll? = null

    /** A switched-on reminder at [hour]:00. */
    fun createMedicationTime(hour: Int): MedicationTimeEntity =
        createMedicationTime(DateUtils.startOfDay(System.currentTimeMillis()) + hour * 3_600_000L)

    fun createMedicationTime(time: Long): MedicationTimeEntity =
        MedicationTimeEntity(treatment?.treatment?.id ?: 0L, time, true)

    /**
     * Calendar days that [doses] dosing days take when only workdays (Monday to Friday) or only
     * weekend days count, starting on the first such day: 6 workdays take 8 days, 3 weekend
     * days 8 days.
     */
    fun countCalendarDays(doses: Int, workday: Boolean): Int {
        if (doses <= 0) return 0
        val perWeek = if (workday) 5 else 2
        return (doses - 1) / perWeek * 7 + (doses - 1) % perWeek + 1
    }

    /** Saves the treatment with its medicines and reminder times. */
    fun createTreatment(
        treatmentName: String,
        startTime: Long,
        endTime: Long,
        frequency: Frequency,
        medicationInfoData: List<MedicationInfoEntity>,
        medicationTimeData: List<MedicationTimeEntity>,
    ) {
        val old = treatment
        val entity = old?.treatment?.copy(
            name = treatmentName,
            startTime = startTime,
            endTime = endTime,
            frequency = frequency,
        )
            ?: TreatmentEntity(
                name = treatmentName,
                addTime = System.currentTimeMillis(),
                startTime = startTime,
                endTime = endTime,
                frequency = frequency,
                colorStyle = ColorStyle.getRandom(),
            )
        val all = TreatmentsWithAll(entity, medicationInfoData.toList(), medicationTimeData.toList(), old?.markList)
        viewModelScope.launch(Dispatchers.IO) {
            val dao = SQLDatabase.getInstance().treatmentsDao()
            if (old != null) {
                // Rows removed while editing are dropped with the old treatment; the cascade
                // deletes its medicines and times, and the marks are written back below.
                dao.delete(old.treatment)
            }
            dao.insertOrUpdate(all)
        }
    }
}
