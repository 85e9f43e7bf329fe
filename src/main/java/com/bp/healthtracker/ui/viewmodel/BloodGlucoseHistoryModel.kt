package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.task.ViewData2
import app.task.loadBloodGlucoseHistory
import com.frame.mvvm.base.viewmodel.BaseViewModel
import news.BloodGlucoseMealType
import notice.BloodGlucoseListItem
import java.util.TreeSet

/**
 * The blood glucose history: whether any record exists, the meal types found and the list rows.
 */
class BloodGlucoseHistoryModel : BaseViewModel() {

    @JvmField
    val historyData = MutableLiveData<ViewData2>()

    suspend fun queryHistory(filter: BloodGlucoseMealType?) {
        loadBloodGlucoseHistory(filter, this)
    }

    fun setDatas(
        hasData: Boolean,
        statusSet: TreeSet<BloodGlucoseMealType>,
        list: List<BloodGlucoseListItem>
    ) {
        historyData.value = ViewData2(hasData, statusSet, ArrayList(list))
    }
}
