package com.bp.healthtracker.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bp.healthtracker.db.entity.TorviMexConversationEntity
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import news.ConversationLoader

/** The stored conversations with the AI doctor; historyListState.value.value gets each load. */
class TorviMexHistoryViewModel : BaseViewModel() {

    class ListState {
        val value = MutableLiveData<List<TorviMexConversationEntity>>()
    }

    val historyListState = lazy { ListState() }

    /** Reads every conversation from the database in [scope] and posts the list. */
    fun loadHistory(scope: CoroutineScope) {
        scope.launch(Dispatchers.IO) {
            historyListState.value.value.postValue(ConversationLoader.loadConversations())
        }
    }
}
