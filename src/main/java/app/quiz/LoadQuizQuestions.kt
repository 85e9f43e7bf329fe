package app.quiz

import app.api.ApiClient
import com.bp.healthtracker.network.entity.req.QuestionListReq
import com.bp.healthtracker.ui.activity.quiz.viewmodel.HealthQuizingViewModel

/**
 * Loads the questions of the model's quiz module (/api/healthTest/questionList), keeps them in
 * questionList (loaded is then true), closes the loading dialog and posts them to the engine's
 * stateLiveData; a failed request posts null.
 */
suspend fun LoadQuizQuestions(model: HealthQuizingViewModel) {
    val questions = try {
        ApiClient.api.getQuestionList(QuestionListReq(model.quizTopicInfo.id)).data
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
    if (questions != null) {
        model.questionList = questions
        model.loaded = true
    }
    model.delegate.dismissDialog.postValue(true)
    model.engine.stateLiveData.postValue(questions)
}
