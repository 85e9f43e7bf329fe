package app.quiz

import app.anim.KvStore
import app.api.ApiClient
import app.common.toast.GsonHolder
import com.bp.healthtracker.network.entity.req.Answer
import com.bp.healthtracker.network.entity.req.AnswerList
import com.bp.healthtracker.ui.activity.quiz.viewmodel.HealthQuizTopicInfoViewModel
import com.bp.healthtracker.ui.activity.quiz.viewmodel.HealthQuizingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Submits the model's quiz (/api/healthTest/answerQuestion: the chosen option of every question),
 * keeps the result under the topic's result key (HealthQuizTopicInfoViewModel.resultKey) and hands
 * it to the engine's rewardLiveData, which opens the result screen. A refused submit (a question left
 * open) or a failed request posts the server's message (or "") to toastLiveData. The loading dialog
 * is closed either way.
 */
class FinishQuizing(
    private val model: HealthQuizingViewModel,
    private val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val answers = model.questionList.list.orEmpty().mapNotNull { question ->
            question.list?.firstOrNull { it.isSelect }?.let { Answer(question.id, it.idx) }
        }
        val response = try {
            ApiClient.api.submitQuizAnswer(AnswerList(model.quizTopicInfo.id, answers))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        model.delegate.dismissDialog.postValue(true)
        val result = response?.data?.result
        if (response != null && response.code == 0 && result != null) {
            KvStore.putString(
                HealthQuizTopicInfoViewModel.resultKey(model.quizTopicInfo.type),
                GsonHolder.getGson().toJson(result),
                false
            )
            model.engine.rewardLiveData.postValue(result)
        } else {
            model.engine.toastLiveData.postValue(response?.message ?: "")
        }
    }
}
