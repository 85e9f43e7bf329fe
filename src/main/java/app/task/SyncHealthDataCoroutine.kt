/*
 * Uploads unsynced local health records in batches of at most 30 and hands control to
 * SyncDataFetcher once nothing is left. Blood pressure fills the batch first, then blood glucose
 * and heart rate take whatever room remains. Each record is converted to its upload item while
 * syncStatus is set to 0 on the same entity object, and those entities are written back only after
 * the server accepts the batch. Each successful pass launches a fresh instance on viewModelScope,
 * so the chain repeats until a pass finds no records; a failed upload calls callback(false) and
 * stops it.
 */
package app.task

import androidx.lifecycle.viewModelScope
import com.bp.healthtracker.business.health.model.BrandType
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.network.entity.resp.SyncDataBloodGlucoseItem
import com.bp.healthtracker.network.entity.resp.SyncDataHeartRateItem
import com.bp.healthtracker.network.entity.resp.SyncDataPressureItem
import com.bp.healthtracker.ui.viewmodel.SettingsViewModel
import app.api.ApiClient
import app.network.apiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncHealthDataCoroutine(
    private val viewModel: SettingsViewModel,
    private val callback: (Boolean) -> Unit
) {
    suspend fun invokeSuspend() {
        // At most 30 records are uploaded per batch, shared by all three data types
        var unSyncBloodPressDataList =
            SQLDatabase.instance.bloodPressureDao().queryUnSynData(30).orEmpty()
        // apply changes the entity held in unSyncBloodPressDataList itself, so the later
        // insertOrUpdate stores the new syncStatus.
        var blooItemDataList = unSyncBloodPressDataList.map {
            it.apply {
                syncStatus = 0
            }
            // Brand code: GOOGLE becomes 1, HUAWEI 2, and any other brand 0; all three record
            // types use the same mapping.
            SyncDataPressureItem(
                it.sid,
                it.cid,
                it.diastole,
                it.contract,
                it.pulse,
                0,
                it.delStatus,
                if (it.brandType == BrandType.GOOGLE) 1 else if (it.brandType == BrandType.HUAWEI) 2 else 0,
                it.addTimeStamp,
                it.remarks
            )
        }

        // Glucose gets the remaining room: with 12 pressure records the query limit is 18, and
        // with a full 30 the query is skipped.
        var unSyncBloodSugarDataList = if ((30 - blooItemDataList.size) > 0) {
            SQLDatabase.instance.bloodGlucoseDao()
                .queryUnSynData((30 - blooItemDataList.size)).orEmpty()
        } else {
            listOf()
        }

        val bloodSugerItemDataList = unSyncBloodSugarDataList.map {
            it.apply {
                syncStatus = 0
            }
            SyncDataBloodGlucoseItem(
                it.sid,
                it.cid,
                it.bloodGlucoseValue,
                it.bloodGlucoseStatus,
                it.delStatus,
                if (it.brandType == BrandType.GOOGLE) 1 else if (it.brandType == BrandType.HUAWEI) 2 else 0,
                it.addTimeStamp,
                it.remarks
            )
        }

        // Heart rate gets what both earlier types left, e.g. 30 - 12 - 18 = 0, so no query runs.
        var unSyncHeartDataList = if ((30 - blooItemDataList.size - bloodSugerItemDataList.size) > 0) {
            SQLDatabase.instance.heartRateDao()
                .queryUnSynData((30 - blooItemDataList.size - bloodSugerItemDataList.size))
        } else {
            listOf()
        }

        val heartRateItemList = unSyncHeartDataList.map {
            it.apply {
                syncStatus = 0
            }
            SyncDataHeartRateItem(
                it.sid,
                it.cid,
                it.bmpValue,
                it.bmpStatus,
                it.delStatus,
                if (it.brandType == BrandType.GOOGLE) 1 else if (it.brandType == BrandType.HUAWEI) 2 else 0,
                it.addTimeStamp,
                it.remarks,
                (it.hrv).toFloat()
            )
        }

        // Upload data if lists are not empty
        if (blooItemDataList.isEmpty() && bloodSugerItemDataList.isEmpty() && heartRateItemList.isEmpty()) {
            // No data to upload, hand over to SyncDataFetcher
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                SyncDataFetcher(viewModel, callback).invokeSuspend()
            }
            return
        }

        val result = apiCall(
            ApiClient.instance,
            UploadDataCoroutine(
                blooItemDataList,
                bloodSugerItemDataList,
                heartRateItemList
            )
        )
        val baseResponse = result.value
        baseResponse.toString()

        // A transport error, a missing body or a non-OK code all count as failure, and no entity
        // is written back.
        if (result.error != null || baseResponse == null || !baseResponse.isCodeOk()) {
            callback.invoke(false)
            return
        }

        // Only types that had records are written back, each as one vararg call.
        if (unSyncBloodPressDataList.isNotEmpty()) {
            SQLDatabase.instance.bloodPressureDao()
                .insertOrUpdate(*unSyncBloodPressDataList.toTypedArray())
        }
        if (unSyncBloodSugarDataList.isNotEmpty()) {
            SQLDatabase.instance.bloodGlucoseDao()
                .insertOrUpdate(*unSyncBloodSugarDataList.toTypedArray())
        }
        if (unSyncHeartDataList.isNotEmpty()) {
            SQLDatabase.instance.heartRateDao()
                .insertOrUpdate(*unSyncHeartDataList.toTypedArray())
        }

        // Upload the next batch
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // The next batch runs as a new coroutine on the IO dispatcher rather than as a loop
            // inside this call.
            SyncHealthDataCoroutine(viewModel, callback).invokeSuspend()
        }
    }
}
