/*
 * Blood-pressure view model that starts a history loader and a save task on the IO dispatcher in
 * viewModelScope, each given this model. It also reads a stored unlock position for each pressure
 * level from MMKV.
 */
package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.task.loadBloodPressureHistory
import app.task.PressureSaveCoroutine
import com.bp.healthtracker.db.entity.BloodPressureEntity
import com.bp.healthtracker.model.PressureBean
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV
import news.PressureLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class PressureModel : BaseViewModel() {

    val levelLiveData = MutableLiveData<Any?>()
    val trendLiveData = MutableLiveData<Any?>()
    val tipLiveData = MutableLiveData<Any?>()
    val unlockLiveData = MutableLiveData<Any?>()

    init {
        MutableLiveData<Any?>()
    }

    fun loadLevels() {
        // A fresh result list and counter are made on each call and passed to the loader.
        val resultList = ArrayList<PressureBean>()
        val refEffectiveCount = Ref.IntRef()
        viewModelScope.launch(Dispatchers.IO) {
            loadBloodPressureHistory(resultList, refEffectiveCount, this@PressureModel)
        }
    }

    /**
     * Saves the reading, then runs [onSaved] on the main thread.
     */
    fun saveOneToDb(entity: BloodPressureEntity, onSaved: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            PressureSaveCoroutine(entity, this@PressureModel).invoke()
            // Switching to Main after the save keeps the callback on the UI thread; if the model
            // is cleared first, withContext is cancelled and the callback does not run.
            withContext(Dispatchers.Main) {
                onSaved()
            }
        }
    }

    companion object {

        fun getLastUnlockPosition(level: PressureLevel): Int {

            // There is one key per level code, so each level keeps its own position; a missing key
            // or a failed read gives 0.
            val currentPosition = ("key_last_science_unlock_position_" + level.code)
            try {
                val function = MMKV.defaultMMKV()
                return function.decodeInt(currentPosition, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }
    }
}
