package app.task

import app.analytics3.SettingsCache
import app.api.ApiClient
import app.network.apiCall
import com.bp.healthtracker.business.health.model.BrandType
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.db.entity.HeartRateEntity
import com.bp.healthtracker.ui.viewmodel.SettingsViewModel

/**
 * Second half of a sync, after every local change was uploaded: pulls the records changed on the
 * server since SettingsCache.lastSynDataSequence, stores them as synced rows and moves the sequence
 * on, page by page until a page brings nothing. The callback gets false on a failed request and
 * true at the end.
 */
class SyncDataFetcher(
    private val viewModel: SettingsViewModel,
    private val callback: (Boolean) -> Unit
) {
    suspend fun invokeSuspend() {
        val result = apiCall(ApiClient.instance) { syncCloudData(ApiClient.api)!! }
        val response = result.value?.data
        if (result.error != null || response == null) {
            callback(false)
            return
        }
        val content = response.content
        val pressure = content?.bpList.orEmpty().map {
            BloodPressureEntity(
                cid = it.cid, sid = it.sid, contract = it.contract, diastole = it.diastole, pulse = it.pulse,
                addTimeStamp = it.dataTime, remarks = it.remark, delStatus = it.delStatus, syncStatus = 0,
                brandType = brandOf(it.source)
            )
        }
        val glucose = content?.bsList.orEmpty().map {
            BloodGlucoseEntity(
                cid = it.cid, sid = it.sid, bloodGlucoseValue = it.bloodSugar, bloodGlucoseStatus = it.status,
                addTimeStamp = it.dataTime, remarks = it.remark, delStatus = it.delStatus, syncStatus = 0,
                brandType = brandOf(it.source)
            )
        }
        val heartRate = content?.hrList.orEmpty().map {
            HeartRateEntity(
                cid = it.cid, sid = it.sid, bmpValue = it.hartRate, bmpStatus = it.status,
                addTimeStamp = it.dataTime, remarks = it.remark, delStatus = it.delStatus, syncStatus = 0,
                hrv = it.hrv.toDouble(), brandType = brandOf(it.source)
            )
        }
        val database = SQLDatabase.instance
        if (pressure.isNotEmpty()) database.bloodPressureDao().insertOrUpdate(*pressure.toTypedArray())
        if (glucose.isNotEmpty()) database.bloodGlucoseDao().insertOrUpdate(*glucose.toTypedArray())
        if (heartRate.isNotEmpty()) database.heartRateDao().insertOrUpdate(*heartRate.toTypedArray())
        val changed = response.sequence != SettingsCache.lastSynDataSequence
        SettingsCache.setLastSynDataSequence(response.sequence)
        if (changed && (pressure.isNotEmpty() || glucose.isNotEmpty() || heartRate.isNotEmpty())) {
            SyncDataFetcher(viewModel, callback).invokeSuspend()
        } else {
            callback(true)
        }
    }

    /** The upload's source code read back: 1 Health Connect, 2 Huawei, anything else the app. */
    private fun brandOf(source: Int): BrandType = when (source) {
        1 -> BrandType.GOOGLE
        2 -> BrandType.HUAWEI
        else -> BrandType.APP
    }
}
