package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.task.BloodPressureHistoryLoader
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.tencent.mmkv.MMKV
import news.PressureLevel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.b0_2

class PressureModel : BaseViewModel() {

    val levelLiveData = MutableLiveData<Any?>()
    val trendLiveData = MutableLiveData<Any?>()
    val tipLiveData = MutableLiveData<Any?>()
    val unlockLiveData = MutableLiveData<Any?>()

    init {
        MutableLiveData<Any?>()
    }

    fun loadLevels() {
        // Each call gets a fresh list and counter, both shared with the loader, so no state
        // carries over from earlier loads.
        val resultList = ArrayList<Any?>()
        val refEffectiveCount = b0_2(0)
        viewModelScope.launch(
            Dispatchers.IO,
            block = BloodPressureHistoryLoader(resultList, refEffectiveCount, this, null)
        )
    }

    companion object {

        /**
         * Keys are per level code, so code 2 reads "key_last_science_unlock_position_2". Any
         * exception from MMKV is printed and 0 returned.
         */
        fun getLastUnlockPosition(level: PressureLevel): Int {

            val currentPosition = ("key_last_science_unlock_position_" + level.code)
            try {
                val function = MMKV.defaultMMKV()
                return function.f(0, currentPosition)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }
    }
}
