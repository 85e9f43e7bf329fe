package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.BloodGlucoseEntity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV
import news.BloodGlucoseStyle

/**
 * Loads, saves and deletes one blood glucose record for the details and result screens.
 */
class BloodGlucoseRecordDetailsModel : BaseViewModel() {

    /** Posted with the cid of the record that was deleted. */
    @JvmField
    val currentRecordData = MutableLiveData<Long>()

    /** The record being edited (the details screen shows what is posted here). */
    @JvmField
    val detailData = MutableLiveData<BloodGlucoseEntity>()

    /** Posting a value closes the details screen. */
    @JvmField
    val unlockPositionData = MutableLiveData<Long>()

    /** Posted with the record just saved; the details screen opens its result. */
    @JvmField
    val savedData = MutableLiveData<BloodGlucoseEntity?>()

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
