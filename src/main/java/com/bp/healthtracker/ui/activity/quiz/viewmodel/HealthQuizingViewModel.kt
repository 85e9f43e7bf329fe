package com.bp.healthtracker.ui.activity.quiz.viewmodel

import androidx.lifecycle.viewModelScope
import com.bp.healthtracker.network.entity.resp.QuestionList
import com.bp.healthtracker.network.entity.resp.QuizModuleList
import com.frame.mvvm.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.quiz.LoadQuizQuestions
import app.quiz.ViewStateHolder

class HealthQuizingViewModel : BaseViewModel() {

    lateinit var quizTopicInfo: QuizModuleList

    lateinit var questionList: QuestionList

    var loaded = false

    /**
     * Built on first access and kept for the life of this view model.
     */
    val engine by lazy { ViewStateHolder() }

    /**
     * Shows the loading dialog first, then loads questions on the IO dispatcher; viewModelScope
     * cancels the load when this view model is cleared.
     */
    fun startQuiz() {
        delegate.showDialog.setValue("")
        viewModelScope.launch(Dispatchers.IO) {
            LoadQuizQuestions(this@HealthQuizingViewModel)
        }
    }
}
