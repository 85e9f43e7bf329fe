package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.frame.mvvm.base.viewmodel.BaseViewModel

/** Data of the health tab: whether its bottom cards show (summaryData) and today's cups of water. */
class HealthViewModel : BaseViewModel() {
    @JvmField
    val summaryData = MutableLiveData<Any?>()

    /** Cups of water drunk today, set by drinkWaterCountLoadTask. */
    @JvmField
    val detailData = MutableLiveData<Any?>()
}
