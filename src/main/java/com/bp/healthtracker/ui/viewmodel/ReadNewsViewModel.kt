package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.task.LoadReadNewsList
import com.frame.mvvm.base.viewmodel.BaseViewModel

class ReadNewsViewModel : BaseViewModel() {

    /**
     * This class never sets the value. Callers post to it.
     */
    val readNewsLiveData = MutableLiveData<Any?>()

    /** Loads the read news from the database into readNewsLiveData. */
    suspend fun loadReadNewsList() = LoadReadNewsList(this).execute()
}
