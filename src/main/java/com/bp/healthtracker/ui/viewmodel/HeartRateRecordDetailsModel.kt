package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.HeartRateEntity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import news.BloodPressureStatus
import news.HeartRateStatus

/**
 * Loads, saves and deletes one heart-rate record for the details and result screens.
 */
class HeartRateRecordDetailsModel : BaseViewModel() {

    /** The record being shown, null for a fresh measurement. */
    @JvmField
    val detailData = MutableLiveData<HeartRateEntity?>()

    /** Posted with a time whenever the unlocked advice position may have changed. */
    @JvmField
    val unlockPositionData = MutableLiveData<Long>()

    /** Posted with the cid of a deleted record. */
    @JvmField
    val deleteLiveData = MutableLiveData<Long>()

    /** Posted with the saved record. */
    @JvmField
    val saveLiveData = MutableLiveData<HeartRateEntity>()

    suspend fun getLatestByCid(cid: Long): HeartRateEntity? {
        return SQLDatabase.getInstance().heartRateDao().queryByCidEffective(cid).firstOrNull()
    }

    /**
     * Saves the reading of the details screen: the stored record [cid] gets the new rate, state and
     * HRV (marked for sync again); any other cid (-1 for a fresh measurement) makes a new record
     * taken now, with that time as its cid.
     */
    suspend fun insertRecord(cid: Long, bpm: Int, posture: HeartRateStatus, hrv: Double) {
        val stored = if (cid > 0) getLatestByCid(cid) else null
        val entity = if (stored != null) {
            stored.bmpValue = bpm
            stored.bmpStatus = posture.code
            stored.hrv = hrv
            if (stored.syncStatus == 0) stored.syncStatus = 2
            stored
        } else {
            val now = System.currentTimeMillis()
            HeartRateEntity(cid = now, bmpValue = bpm, bmpStatus = posture.code, addTimeStamp = now, hrv = hrv)
        }
        SQLDatabase.getInstance().heartRateDao().insertOrUpdate(entity)
        withContext(Dispatchers.Main) {
            saveLiveData.value = entity
        }
    }

    fun deleteRecord(cid: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            app.task.DeleteHeartRateRecord(cid, this@HeartRateRecordDetailsModel).execute()
        }
    }

    /** How many advice entries of this zone were unlocked already. */
    fun getUnlockPosition(status: BloodPressureStatus): Int {
        return try {
            MMKV.defaultMMKV().decodeInt("key_last_heart_science_unlock_position_${status.code}", 0)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
}
