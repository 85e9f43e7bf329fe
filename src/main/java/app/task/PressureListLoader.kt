/*
 * Builds the blood-pressure screen data from records of the past month, passing 8 through to both
 * the DAO query and the chart query. After the empty state is pushed on the main thread, one pass
 * gives each record a level and colour, fills up to ten list rows with native-ad rows between
 * them, sums the readings and tracks per-field minimums and maximums. The chart entries come from
 * the view model, and executePressureSummaryUpdate publishes everything on the main thread.
 */
package app.task

import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.PressureBean
import com.bp.healthtracker.ui.viewmodel.PressureViewModel
import analytics2.TimeUtils
import app.evtevex.AdHelper
import news.PressureHelper
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPressureListData(
    viewModel: PressureViewModel,
    descending: Boolean,
    withTitle: Boolean
) {
    // Stepping back one month from now gives the lower bound. On a 31st, Calendar clamps the
    // result to the last valid day of the previous month.
    val calendar = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
    val startTimestamp = calendar.timeInMillis

    val records = Ref.ObjectRef<List<BloodPressureEntity>>().apply {
        element = SQLDatabase.getInstance().bloodPressureDao
            .queryGreaterThanByEffective(startTimestamp, 8)
    }
    // The empty state is published before the list is built, so the guide can react without
    // waiting for the loop below.
    withContext(Dispatchers.Main) {
        // The guide shows while there is no record (PressureFragment observes listLiveData).
        pressureEmptyState(viewModel, records)
    }

    val recordList = ArrayList<PressureBean>()
    val firstRecord = Ref.ObjectRef<BloodPressureEntity?>()
    val minRecord = Ref.ObjectRef<BloodPressureEntity?>()
    val maxRecord = Ref.ObjectRef<BloodPressureEntity?>()

    if (records.element.isNotEmpty()) {
        // The copy is taken before the loop writes level and colour into the originals, so this
        // snapshot keeps the values it had when loaded.
        firstRecord.element = records.element.first().copy()
    }

    val summaryEntity = Ref.ObjectRef<BloodPressureEntity>().apply {
        // This accumulator is built with zero values. The loop sums the readings into it, and
        // executePressureSummaryUpdate later divides them by the record count to give the average.
        element = BloodPressureEntity(TimeUtils.now(), 0, 0, 0, 0, 0)
    }

    var adIndex = 0
    records.element.forEachIndexed { index, entity ->
        val levelResult = PressureHelper.getLevelResult(entity)
        entity.level = levelResult.first
        entity.color = levelResult.second

        // Only the first ten records become list rows, but every record still feeds the sums and
        // the extremes.
        if (index < 10) {
            recordList.add(PressureBean(entity))
            // Native ad slots after the first record and every third one
            if (AdHelper.shouldShowNative("BloodPressureList_")) {
                // Ad rows follow record indexes 0, 3, 6 and 9 and are numbered 1 to 4 by adIndex.
                // For example, five records give R0, ad1, R1, R2, R3, ad2, R4.
                when (index) {
                    0 -> {
                        adIndex++
                        recordList.add(PressureBean(adIndex))
                    }
                    3, 6, 9 -> {
                        adIndex++
                        recordList.add(PressureBean(adIndex))
                    }
                }
            }
        }

        // Min and max start as copies of the first record, so overwriting their fields never
        // changes a real record.
        if (minRecord.element == null) minRecord.element = entity.copy()
        if (maxRecord.element == null) maxRecord.element = entity.copy()

        summaryEntity.element.apply {
            contract += entity.contract
            diastole += entity.diastole
            pulse += entity.pulse

            // Each field is tracked on its own, so the min or max slot can mix values from
            // different records. The ?: 0 fallback is not reached, because both copies are set
            // just above.
            if (entity.contract < (minRecord.element?.contract ?: 0)) minRecord.element?.contract = entity.contract
            if (entity.contract > (maxRecord.element?.contract ?: 0)) maxRecord.element?.contract = entity.contract
            if (entity.diastole < (minRecord.element?.diastole ?: 0)) minRecord.element?.diastole = entity.diastole
            if (entity.diastole > (maxRecord.element?.diastole ?: 0)) maxRecord.element?.diastole = entity.diastole
            if (entity.pulse < (minRecord.element?.pulse ?: 0)) minRecord.element?.pulse = entity.pulse
            if (entity.pulse > (maxRecord.element?.pulse ?: 0)) maxRecord.element?.pulse = entity.pulse
        }
    }

    if (AdHelper.shouldShowNative("BloodPressureList_")) {
        val size = recordList.size
        // With one or two rows, a trailing ad row numbered adIndex + 1 is added unless the last
        // row's type is AD1.
        if (1 <= size && size < 3) {
            val lastType = recordList[size - 1].type
            if (lastType != DataType.AD1) recordList.add(PressureBean(adIndex + 1))
        }
    }

    // The More row closes the list, after any ad rows, whenever at least one record was loaded.
    if (records.element.isNotEmpty()) recordList.add(PressureBean(DataType.More))

    // Chart data is fetched on the current dispatcher, before the switch to Main for publishing.
    val chartRecords = viewModel.queryRecords(descending, withTitle, 8)
    withContext(Dispatchers.Main) {
        executePressureSummaryUpdate(
            records, summaryEntity, viewModel,
            recordList, chartRecords,
            firstRecord, maxRecord, minRecord
        )
    }
}
