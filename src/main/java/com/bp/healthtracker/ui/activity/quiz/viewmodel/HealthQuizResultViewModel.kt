package com.bp.healthtracker.ui.activity.quiz.viewmodel

import androidx.lifecycle.MutableLiveData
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
}
