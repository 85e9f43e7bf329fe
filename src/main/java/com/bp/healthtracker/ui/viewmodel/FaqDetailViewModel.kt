package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.network.apiRequest
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.FaqEntity
import com.bp.healthtracker.network.entity.req.SleepArticleReq
import com.bp.healthtracker.network.entity.resp.SleepArticles
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Data of the sleep article / FAQ detail screen. */
class FaqDetailViewModel : BaseViewModel() {

    /** Posts an error code when the article text could not be loaded. */
    val detailData = MutableLiveData<Any?>()

    /** Posts the article's full text. */
    val listData = MutableLiveData<Any?>()

    /** Posts the finished item list built from the text. */
    val stateData = MutableLiveData<Any?>()

    /** Records the article as read (the read list the home's recommendation skips). */
    suspend fun saveFaqInfo(article: SleepArticles) {
        withContext(Dispatchers.IO) {
            SQLDatabase.getInstance().faqDao().insertOrUpdate(FaqEntity(article.id, System.currentTimeMillis()))
        }
    }

    /** Loads the article's full text from the server. */
    suspend fun loadArticleInfo(id: Int) {
        val result = apiRequest(ApiClient.instance) { ApiClient.api.getSleepArticleDetail(SleepArticleReq(id)) }
        val content = result.value?.guide?.content
        if (content == null) {
            detailData.value = -1
        } else {
            listData.value = content
        }
    }
}
