/*
 * Holds the heart-rate history for observers: setDatas wraps its inputs into one ViewData2 on a
 * LiveData, and getLatestByCid reads one record from the database.
 */
package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.task.ViewData2
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.HeartRateEntity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import news.HeartRateStatus
import notice.HeartRateListItem
import java.util.TreeSet

/**
 * The heart-rate history: whether any record exists, the states found and the list rows.
 */
class HeartRateHistoryModel : BaseViewModel() {

    @JvmField
    val historyData = MutableLiveData<ViewData2>()

    fun setDatas(hasData: Boolean, statusSet: TreeSet<HeartRateStatus>, list: List<HeartRateListItem>) {
        // Setting value must happen on the main thread; the list is copied, so later changes to
        // the caller's list don't reach observers.
        historyData.value = ViewData2(hasData, statusSet, ArrayList(list))
    }

    suspend fun getLatestByCid(cid: Long): HeartRateEntity? {
        // The first effective row with this cid is taken, or null when none exist.
        return SQLDatabase.getInstance().heartRateDao().queryByCidEffective(cid).firstOrNull()
    }
}
