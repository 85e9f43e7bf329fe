/*
 * Drives the news screens: loadNews and refreshNews launch loader blocks in viewModelScope on its
 * default main dispatcher, passing this model, the news type and the force flag. Only loadNews is
 * gated by isLoading.
 */
package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.task.LoadNewsTask
import app.task.NewsLoadAction
import com.bp.healthtracker.db.entity.NewsEntity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import news.NewsType
import kotlinx.coroutines.launch

class NewsViewModel : BaseViewModel() {

    @JvmField
    val newsLiveData = MutableLiveData<Any?>()
    @JvmField
    val categoryLiveData = MutableLiveData<Any?>()
    @JvmField
    val detailLiveData = MutableLiveData<Any?>()
    @JvmField
    val favoriteLiveData = MutableLiveData<Any?>()
    @JvmField
    val refreshLiveData = MutableLiveData<Any?>()

    @JvmField
    var isLoading = false
    @JvmField
    var currentNewsType: String? = null

    fun loadNews(type: NewsType, isForce: Boolean) {
        if (isLoading && !isForce) return
        // A forced load clears the flag and a normal one sets it, so after a normal call further
        // normal calls return early until something clears it.
        isLoading = !isForce
        viewModelScope.launch(block = NewsLoadAction(this, null, type, isForce))
    }

    fun refreshNews(newsType: NewsType, isForce: Boolean) {
        viewModelScope.launch(block = LoadNewsTask(this, null, newsType, isForce))
    }

    /** Hands the freshly loaded detail of the selected news to the detail screen. */
    fun updateSelectNews(news: NewsEntity) {
        favoriteLiveData.value = news
    }
}
