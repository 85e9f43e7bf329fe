/*
 * Holds two untyped LiveData holders for step data and turns a start time into seven yyyy-MM-dd
 * day keys.
 */
package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.anim.DateUtils
import com.frame.mvvm.base.viewmodel.BaseViewModel
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

class StepViewModel : BaseViewModel() {

    val stepCountLiveData = MutableLiveData<Any>()

    val stepDetailLiveData = MutableLiveData<Any>()

    // 从给定时间起往前取七天的日期字符串
    fun getLast7DayDates(startTimeMills: Long): ArrayList<String> {
        val result = ArrayList<String>()
        // Index 0 is the start day itself and index 6 is six whole days earlier, so the list runs
        // newest first.
        for (i in 0 .. 6) {
            val format = DateUtils.formatDate(
                Date(startTimeMills - TimeUnit.DAYS.toMillis(1) * i),
                "yyyy-MM-dd"
            )
            result.add(format)
        }
        return result
    }
}
