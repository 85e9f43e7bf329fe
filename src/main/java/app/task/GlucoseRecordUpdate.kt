/*
 * Publishes a blood-glucose summary to the view model. The three record refs are unwrapped and
 * packed, with the average, the sorted set and the before- and after-meal lists, into one
 * BloodGlucoseViewData assigned to recordsData.
 */
package app.task

import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import com.bp.healthtracker.ui.viewmodel.BloodGlucoseRecordModel
import kotlin.jvm.internal.Ref
import java.util.TreeSet

suspend fun executeGlucoseRecordUpdate(
    viewModel: BloodGlucoseRecordModel,
    hasRecords: Boolean,
    firstRecord: Ref.ObjectRef<BloodGlucoseEntity?>,
    lastRecord: Ref.ObjectRef<BloodGlucoseEntity?>,
    latestRecord: Ref.ObjectRef<BloodGlucoseEntity?>,
    average: Float,
    sortedRecords: TreeSet<BloodGlucoseEntity>,
    beforeMeal: List<BloodGlucoseEntity>,
    afterMeal: List<BloodGlucoseEntity>
) {
    // The refs are read once here, so the published snapshot holds whatever they point at now, and
    // later changes to the refs are not seen.
    viewModel.recordsData.value = BloodGlucoseViewData(
        hasRecords,
        firstRecord.element,
        lastRecord.element,
        latestRecord.element,
        average,
        sortedRecords,
        beforeMeal,
        afterMeal
    )
}
