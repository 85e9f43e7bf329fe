package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.ApiClient
import app.network.apiRequest
import com.bp.healthtracker.db.SQLDatabase
import com.bp.healthtracker.db.entity.TorviMexConversationEntity
import com.bp.healthtracker.db.entity.TorviMexFaqEntity
import com.bp.healthtracker.network.news.entity.TorviMexFaqResp
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.frame.mvvm.network.entity.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import news.ConversationLoader
import news.FaqRequestFunction

/**
 * Model of the AI doctor home (screen and tab): the FAQ questions (stored ones first, then the
 * server's) and the stored conversations.
 */
class TorviMexHomeViewModel : BaseViewModel() {

    class HomeData {
        val faqList = MutableLiveData<List<TorviMexFaqEntity>>()
        val conversationList = MutableLiveData<List<TorviMexConversationEntity>>()

        /** The same lists, under the names the AI tab reads. */
        val faqItems: MutableLiveData<List<TorviMexFaqEntity>> get() = faqList
        val conversationItems: MutableLiveData<List<TorviMexConversationEntity>> get() = conversationList
    }

    private val homeData = HomeData()

    fun getHomeData(): HomeData = homeData

    /** Loads FAQ and conversations in [scope] and posts them to [getHomeData]. */
    fun loadHomeData(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            homeData.conversationList.postValue(ConversationLoader.loadConversations())
            val faqDao = SQLDatabase.getInstance().torviMexFaqDao()
            homeData.faqList.postValue(faqDao.queryAllFaq())
            @Suppress("UNCHECKED_CAST")
            val result = apiRequest(ApiClient.instance) {
                FaqRequestFunction(FAQ_TYPE)(ApiClient.api) as BaseResponse<TorviMexFaqResp>
            }
            val resp = result.value
            if (result.error == null && resp != null) {
                faqDao.insertOrUpdate(resp.list)
                homeData.faqList.postValue(resp.list)
            }
        }
    }

    companion object {
        /** The FAQ type the chat's FAQ sheet requests too (TorviMexFaqLoadTask). */
        private const val FAQ_TYPE = 2
    }
}
