package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.task.LoadNewsTask
import app.task.NewsLoadAction
import com.frame.mvvm.base.viewmodel.BaseViewModel
import news.NewsType
import kotlinx.coroutines.launch

class NewsViewModel : BaseViewModel() {

    val newsLiveData = MutableLiveData<Any?>()
    val categoryLiveData = MutableLiveData<Any?>()
    val detailLiveData = MutableLiveData<Any?>()
    val favoriteLiveData = MutableLiveData<Any?>()
    val refreshLiveData = MutableLiveData<Any?>()

    private var isLoading = false
    private var currentNewsType: String? = null

    /**
     * A non-forced call is dropped while isLoading is set. A forced call always launches and
     * leaves isLoading false.
     */
    fun loadNews(type: NewsType, isForce: Boolean) {
        if (isLoading && !isForce) return
        isLoading = !isForce
        viewModelScope.launch(block = NewsLoadAction(this, null, type, isForce))
    }

    /**
     * Unlike loadNews, this has no loading guard. Every call launches a new coroutine.
     */
    fun refreshNews(newsType: NewsType, isForce: Boolean) {
        viewModelScope.launch(block = LoadNewsTask(this, null, newsType, isForce))
    }
}
