package com.bp.healthtracker.ui.activity.quiz.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bp.healthtracker.network.entity.resp.QuizModuleList
import com.frame.mvvm.base.viewmodel.BaseViewModel

class HealthQuizTopicInfoViewModel : BaseViewModel() {

    /**
     * Must be assigned before it is first read, or access throws.
     */
    lateinit var quizTopicInfo: QuizModuleList

    val topicLiveData = MutableLiveData<String>()
}
