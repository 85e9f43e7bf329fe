package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.task.PressureRecord
import app.task.settingsRewardLoader
import com.bp.healthtracker.db.SQLDatabase
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import news.AppUpdateChecker

class SettingsViewModel : BaseViewModel() {

    val repository = AppUpdateChecker()
    val deleteResultLiveData = MutableLiveData<Any>()
    val syncResultLiveData = MutableLiveData<Any>()

    val unSyncedLiveData = MutableLiveData<Any>()

    val clearStateLiveData = MutableLiveData<Any>()

    val loadingLiveData = MutableLiveData<Any>()

    /**
     * Asks the server for the newest version; a reply goes to the me tab through
     * deleteResultLiveData (MeFragmentCallback kind 1 reads it as CheckVersionResp).
     */
    suspend fun checkVersion() {
        repository.checkVersion()?.let { deleteResultLiveData.postValue(it) }
    }

    /**
     * Account deletion confirmed in the me tab (MeFragmentSupplier kind 13): the server session is
     * ended, then every local record and the login are cleared (settingsRewardLoader).
     */
    suspend fun deleteAccount() {
        settingsRewardLoader(this)
    }

    /** MeFragmentSupplier's fallback kind, which nothing builds, runs the same loader on IO. */
    suspend fun loadReward() {
        settingsRewardLoader(this)
    }

    /**
     * Reads the effective records of [record]'s kind; [onFailure] is called when the read throws.
     */
    suspend fun checkEffectiveRecord(record: PressureRecord, onFailure: () -> Unit) {
        try {
            when (record) {
                PressureRecord.BLOOD_PRESSURE -> SQLDatabase.instance.bloodPressureDao().queryAllEffective()
                PressureRecord.HEART_RATE -> SQLDatabase.instance.heartRateDao().queryAllEffective()
                PressureRecord.BLOOD_SUGAR -> SQLDatabase.instance.bloodGlucoseDao().queryAllEffective()
            }
        } catch (e: Exception) {
            onFailure()
        }
    }

    /**
     * 删除所有数据
     */
    suspend fun deleteAllRecords() {
        // Each table is cleared by its own call, so a failure partway leaves the earlier tables
        // already empty.
        SQLDatabase.instance.bloodPressureDao().deleteAll()
        SQLDatabase.instance.bloodGlucoseDao().deleteAll()
        SQLDatabase.instance.heartRateDao().deleteAll()
    }

    /**
     * 删除已经同步的数据
     */
    suspend fun deleteSyncedData() {
        SQLDatabase.instance.bloodPressureDao().deleteHasSynData()
        SQLDatabase.instance.bloodGlucoseDao().deleteHasSynData()
        SQLDatabase.instance.heartRateDao().deleteHasSynData()
    }

    /**
     * Returns true only if checkEffectiveRecord never calls the failure callback; the check runs
     * on the IO dispatcher.
     */
    suspend fun runSyncTask(syncRecord: PressureRecord): Boolean {
        var checkHasException = false
        withContext(Dispatchers.IO) {
            checkEffectiveRecord(
                syncRecord
            ) { checkHasException = true }
        }
        return !checkHasException
    }

    /**
     * Tables are checked in order and the first one with an unsynced row ends the search.
     */
    suspend fun hasUnSyncedData():Boolean{
        if (SQLDatabase.instance.bloodPressureDao().queryUnSynData(1).orEmpty().isNotEmpty()){
            return true
        }
        if (SQLDatabase.instance.bloodGlucoseDao().queryUnSynData(1).orEmpty().isNotEmpty()){
            return true
        }
        if (SQLDatabase.instance.heartRateDao().queryUnSynData(1).orEmpty().isNotEmpty()){
            return true
        }
        return  false
    }
}
