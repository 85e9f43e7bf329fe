package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.BloodGlucoseMealType
import news.BloodGlucoseStyle

/**
 * Loads, saves and deletes one blood glucose record for the details and result screens.
 */
class BloodGlucoseRecordDetailsModel : BaseViewModel() {

    /** Posted with the cid of the record that was deleted. */
    @JvmField
    val currentRecordData = MutableLiveData<Long>()

    /** The record being edited, or a new one. */
    @JvmField
    val detailData = MutableLiveData<BloodGlucoseEntity>()

    /** Posted with the cid of the saved record; the details screen closes on it. */
    @JvmField
    val unlockPositionData = MutableLiveData<Long>()

    /**
     * Loads the record [cid] for editing; -1, or a cid with no effective record, gives a new
     * record taken now, before a meal.
     */
    suspend fun loadRecord(cid: Long) {
        val stored = if (cid != -1L) withContext(Dispatchers.IO) { getLatestByCid(cid) } else null
        detailData.value = stored ?: BloodGlucoseEntity(
            bloodGlucoseValue = 0f,
            bloodGlucoseStatus = BloodGlucoseMealType.BEFORE_MEAL.code,
            addTimeStamp = System.currentTimeMillis()
        )
    }

    suspend fun getLatestByCid(cid: Long): BloodGlucoseEntity? {
        return SQLDatabase.getInstance().bloodGlucoseDao().queryByCidEffective(cid)?.firstOrNull()
    }

    fun setCurrentRecord(cid: Long) {
        currentRecordData.value = cid
    }

    /** How many explanations of this result were unlocked already. */
    fun getUnlockPosition(style: BloodGlucoseStyle): Int {
        return try {
            MMKV.defaultMMKV().decodeInt("key_last_sugar_science_unlock_position_${style.code}", 0)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
}
