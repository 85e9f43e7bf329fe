/*
 * Builds the blood glucose history list. It loads all effective records, collects every meal
 * status found and keeps only the records that match the optional filter. It then inserts native
 * ad rows between them. The rows, the status set and whether any record exists are passed to the
 * model on the main dispatcher.
 */
package app.task

import app.evtevex.AdHelper
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.ui.viewmodel.BloodGlucoseHistoryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.BloodGlucoseMealType
import notice.BloodGlucoseListItem

suspend fun loadBloodGlucoseHistory(statusFilter: BloodGlucoseMealType?, model: BloodGlucoseHistoryModel) {
    val entities = SQLDatabase.instance.bloodGlucoseDao().queryAllEffective().orEmpty()
    // This looks at all records, not the filtered ones, so a filter that matches nothing still
    // reports that data exists.
    val isHasDate = entities.isNotEmpty()
    val statusSet = sortedSetOf<BloodGlucoseMealType>()
    val filtered = mutableListOf<BloodGlucoseEntity>()
    entities.forEach { entity ->
        val status = BloodGlucoseMealType.values().find { it.status == entity.bloodGlucoseStatus }
        // Statuses are taken from every record so the filter choices stay complete; a record whose
        // status matches no meal type is skipped here.
        status?.let { statusSet.add(it) }
        if (statusFilter == null || statusFilter.status == entity.bloodGlucoseStatus) {
            filtered.add(entity)
        }
    }
    val datas = mutableListOf<BloodGlucoseListItem>()
    var hasAd = false
    var adNum = 0
    if (filtered.isEmpty()) {
        datas.add(BloodGlucoseListItem(DataType.ADD, null))
    } else {
        filtered.forEachIndexed { index, entity ->
            datas.add(BloodGlucoseListItem(DataType.Data, entity))
            // a native ad after every third entry
            if (AdHelper.shouldShowNative("BloodSugar_HistoryList_") && (index + 1) % 3 == 0) {
                adNum += 1
                datas.add(BloodGlucoseListItem("BloodSugar_HistoryList_$adNum", DataType.AD1))
                hasAd = true
            }
        }
    }
    // If no ad was placed, whether because of fewer than three entries or an empty list, a single
    // ad keyed _1 is added at the end.
    if (!hasAd) {
        if (AdHelper.shouldShowNative("BloodSugar_HistoryList_")) {
            datas.add(BloodGlucoseListItem("BloodSugar_HistoryList_${adNum + 1}", DataType.AD1))
        }
    }
    withContext(Dispatchers.Main) {
        model.setDatas(isHasDate, statusSet, datas)
    }
}
