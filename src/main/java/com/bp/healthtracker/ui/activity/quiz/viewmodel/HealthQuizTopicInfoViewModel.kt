package com.bp.healthtracker.ui.activity.quiz.viewmodel

import androidx.lifecycle.MutableLiveData
import app.anim.KvStore
import com.bp.healthtracker.network.entity.resp.QuizModuleList
import com.frame.mvvm.base.viewmodel.BaseViewModel

class HealthQuizTopicInfoViewModel : BaseViewModel() {

    /**
     * Must be assigned before it is first read, or access throws.
     */
    lateinit var quizTopicInfo: QuizModuleList

    val topicLiveData = MutableLiveData<String?>()

    /**
     * Posts the stored result of this topic's type (the JSON kept under [resultKey]), or null
     * when the topic has no result yet or no topic is set.
     */
    fun loadTopicResult() {
        if (!::quizTopicInfo.isInitialized) return
        topicLiveData.value = KvStore.getString(resultKey(quizTopicInfo.type), false).ifEmpty { null }
    }

    companion object {
        /** Key of the last result of the quiz of [type] in the key-value store. */
        fun resultKey(type: Int): String = "HealthQuizResult_$type"
    }
}
