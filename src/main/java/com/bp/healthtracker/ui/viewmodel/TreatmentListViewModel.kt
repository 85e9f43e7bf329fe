package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.frame.mvvm.base.viewmodel.BaseViewModel

/**
 * Treatment列表ViewModel
 */
class TreatmentListViewModel : BaseViewModel() {

    /**
     * Created on first access only.
     */
    val treatments by lazy {
        MutableLiveData<Any>()
    }

    /**
     * Edit mode starts off.
     */
    val editModeLiveData = MutableLiveData(false)
}
