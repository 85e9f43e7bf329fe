package com.bp.healthtracker.ui.activity.quiz.viewmodel

import androidx.lifecycle.MutableLiveData
import app.anim.KvStore
import app.common.toast.GsonHolder
import com.bp.healthtracker.network.entity.resp.QuestionList
import com.bp.healthtracker.network.entity.resp.QuizModuleList
import com.bp.healthtracker.network.entity.resp.QuizResult
import com.frame.mvvm.base.viewmodel.BaseViewModel

/**
 * Holds the topic, questions and result for the result screen; each lateinit field throws if read
 * before it is assigned.
 */
class HealthQuizResultViewModel : BaseViewModel() {

    lateinit var quizTopicInfo: QuizModuleList

    lateinit var questionList: QuestionList

    lateinit var quizResult: QuizResult

    /**
     * Created on first access.
     */
    val resultLiveData by lazy { MutableLiveData<String>() }

    /** Set once the screen's result was shared. */
    var isShareFrom = false

    @JvmName("markShareFrom")
    fun setShareFrom(shared: Boolean) {
        isShareFrom = shared
    }

    /**
     * Restores the last result of the quiz of [type], kept by FinishQuizing under
     * HealthQuizTopicInfoViewModel.resultKey(type), into [quizResult] and posts its JSON to
     * [resultLiveData]. The result screens know the topic only by its type, so [quizTopicInfo] is
     * the topic of that type. Nothing is posted when no result is stored.
     */
    fun restoreCache(type: Int) {
        quizTopicInfo = QuizModuleList(id = 0, type = type, questionCount = 0, costMinute = 0, peopleCount = 0, payStatus = 0)
        val json = KvStore.getString(HealthQuizTopicInfoViewModel.resultKey(type), false)
        if (json.isEmpty()) return
        quizResult = GsonHolder.getGson().fromJson(json, QuizResult::class.java)
        resultLiveData.value = json
    }
}
