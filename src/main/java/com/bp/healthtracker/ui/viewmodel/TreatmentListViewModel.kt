package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.TreatmentsWithAll
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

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

    /** Every treatment with its medicines, times and marks, newest first; emits on each change. */
    fun getAllTreatmentsFlow(): Flow<List<TreatmentsWithAll>> =
        SQLDatabase.getInstance().treatmentsDao().queryAll()

    /** Deletes the treatments; their medicines, times and marks go with them (cascade). */
    fun deleteTreatments(list: List<TreatmentsWithAll>) {
        if (list.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            SQLDatabase.getInstance().treatmentsDao().delete(*list.map { it.treatment }.toTypedArray())
        }
    }
}
