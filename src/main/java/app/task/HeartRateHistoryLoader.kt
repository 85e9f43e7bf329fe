/*
 * Builds the heart-rate history screen data by loading every effective record from the heart-rate
 * DAO, collecting the set of statuses present, and keeping only the records that match the
 * requested status. The kept records become list items with native ad entries mixed in, and the
 * status set and item list go to the model on the main thread.
 */
package app.task

import app.evtevex.AdHelper
import news.HeartRateStatus
import notice.HeartRateListItem
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.HeartRateEntity
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.ui.viewmodel.HeartRateHistoryModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A null status means no filtering, and hasInfo reflects all records, not only the filtered ones.
 */
suspend fun heartRateHistoryLoader(status: HeartRateStatus?, model: HeartRateHistoryModel) {
    val dao = SQLDatabase.Companion.getInstance().heartRateDao()
    val allRecords = dao.queryAllEffective()
    val hasInfo = allRecords.isNotEmpty()

    // Duplicate statuses collapse into one entry, and the set keeps its elements in sorted order.
    val sb = sortedSetOf<HeartRateStatus>()
    val activityList = mutableListOf<HeartRateEntity>()

    for (entity in allRecords) {
        // A record whose bmpStatus matches no code adds nothing to the set but is still listed
        // when status is null.
        val recordStatus = HeartRateStatus.values().find { it.code == entity.bmpStatus }
        if (recordStatus != null) {
            sb.add(recordStatus)
        }

        if (status == null || status.code == entity.bmpStatus) {
            activityList.add(entity)
        }
    }

    val heartRateList = mutableListOf<HeartRateListItem>()
    var hasAd = false
    var adIndex = 0

    // An empty filtered list yields a single ADD placeholder item instead of data rows.
    if (activityList.isEmpty()) {
        heartRateList.add(HeartRateListItem(DataType.ADD, null))
    } else {
        // A native ad after every third record
        for ((index, item) in activityList.withIndex()) {
            heartRateList.add(HeartRateListItem(DataType.Data, item))
            // For example, with seven records and ads allowed, ads follow indexes 2 and 5 and get
            // keys "1HeartRate_HistoryList_" and "2HeartRate_HistoryList_".
            if (!(AdHelper.shouldShowNative("HeartRate_HistoryList_") && (index + 1) % 3 == 0)) {
                continue
            }
            val adPosition = ++adIndex
            heartRateList.add(HeartRateListItem(adPosition.toString() + "HeartRate_HistoryList_", DataType.AD1))
            hasAd = true
        }
    }

    // With fewer than three records, or an empty list, one trailing ad is added using the next
    // number, which here is "1HeartRate_HistoryList_".
    if (!hasAd && AdHelper.shouldShowNative("HeartRate_HistoryList_")) {
        val item = HeartRateListItem((adIndex + 1).toString() + "HeartRate_HistoryList_", DataType.AD1)
        heartRateList.add(item)
    }

    withContext(Dispatchers.Main) {
        model.setDatas(hasInfo, sb, heartRateList)
    }
}
