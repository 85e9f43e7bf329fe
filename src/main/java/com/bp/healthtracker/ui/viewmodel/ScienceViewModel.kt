/*
 * Loads and stores science articles: syncRelatedJob fetches an article's detail on the IO
 * dispatcher through saveArticleContent. On success that method saves the converted content and
 * then launches a main-thread update; on error it launches an error handler. markArticleHasRead
 * flags an article and saves it. Both handlers are given this model and run in its viewModelScope.
 */
package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.network.apiRequest
import com.bp.healthtracker.network.entity.resp.ArticlesDetailResponse
import com.frame.mvvm.network.entity.BaseResponse
import app.task.ArticleContentUpdate
import app.task.FetchArticleDetailCoroutine
import app.task.ScienceResultHandler
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.ArticlesEntity
import com.bp.healthtracker.db.entity.save
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScienceViewModel : BaseViewModel() {

    val articleLiveData = MutableLiveData<Any?>()
    val contentLiveData = MutableLiveData<Any?>()
    @JvmField
    val relatedLiveData = MutableLiveData<Any?>()
    val favoriteLiveData = MutableLiveData<Any?>()

    /**
     * Reloads the content of [article] from the server: relatedLiveData gets the content,
     * contentLiveData the error code (see saveArticleContent).
     */
    fun syncRelatedJob(article: ArticlesEntity) {
        viewModelScope.launch(Dispatchers.IO) {
            saveArticleContent(this@ScienceViewModel, article)
        }
    }

    /** Marks [article] read and stores it, so the lists show it as read. */
    fun markArticleHasRead(article: ArticlesEntity) {
        // The flag is set on the caller's object at once, before the background save, so views
        // holding that object see it as read immediately.
        article.isRead = 1
        viewModelScope.launch(Dispatchers.IO) {
            SQLDatabase.getInstance().articlesDao().save(article)
        }
    }


    companion object {
        @JvmStatic
        suspend fun saveArticleContent(viewModel: ScienceViewModel, articlesEntity: ArticlesEntity) {
            @Suppress("UNCHECKED_CAST")
            val response = apiRequest(ApiClient.instance) {
                // The detail call's result is cast to the detail response type before apiRequest
                // wraps it.
                FetchArticleDetailCoroutine(articlesEntity).invokeSuspend(ApiClient.api) as BaseResponse<ArticlesDetailResponse>
            }
            if (response.error == null) {
                val responseEntity = response.value
                // A successful response without a value stores nothing and launches neither
                // handler.
                if (responseEntity != null) {
                    val convert = responseEntity.articles.convert()
                    // Content is stored before the main-thread update is launched, so the stored
                    // row exists when that update runs; if the model was cleared, the launch is
                    // cancelled but the row stays saved.
                    SQLDatabase.getInstance().articlesContentDao.insertOrUpdate(convert)
                    viewModel.viewModelScope.launch(
                        Dispatchers.Main,
                        block = ArticleContentUpdate(viewModel, convert, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            if (response.error != null) {
                viewModel.viewModelScope.launch(
                    Dispatchers.Main,
                    block = ScienceResultHandler(viewModel, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
