/*
 * Publishes the pressure summary on the calling thread. When records exist, the summed readings
 * become averages, and the four summary records and the list rows are assigned. The chart entries
 * are assigned in every case.
 */
package app.task

import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.model.PressureBean
import chart.BarEntry
import com.bp.healthtracker.ui.viewmodel.PressureViewModel
import kotlin.jvm.internal.Ref

suspend fun executePressureSummaryUpdate(
    pressureList: Ref.ObjectRef<List<BloodPressureEntity>>,
    summaryEntity: Ref.ObjectRef<BloodPressureEntity>,
    viewModel: PressureViewModel,
    recordList: ArrayList<PressureBean>,
    allRecords: List<BarEntry>,
    firstRecord: Ref.ObjectRef<BloodPressureEntity?>,
    maxRecord: Ref.ObjectRef<BloodPressureEntity?>,
    minRecord: Ref.ObjectRef<BloodPressureEntity?>
) {
    if (pressureList.element.isNotEmpty()) {
        val summary = summaryEntity.element
        val count = pressureList.element.size
        // The accumulator is divided in place, so a second call on the same ref would divide the
        // sums again. For example, sums of 360 over 3 records become 120.
        summary.contract /= count
        summary.diastole /= count
        summary.pulse /= count
        // Slots: 0 latest, 1 highest, 2 lowest, 3 average
        viewModel.recordsLiveData.value = hashMapOf(
            0 to firstRecord.element,
            1 to maxRecord.element,
            2 to minRecord.element,
            3 to summaryEntity.element
        )
        viewModel.statsLiveData.value = recordList
    }
    // This also runs when there are no records, so the chart still refreshes. toList hands the
    // observer a new list rather than the caller's.
    viewModel.chartLiveData.value = allRecords.toList()
}
