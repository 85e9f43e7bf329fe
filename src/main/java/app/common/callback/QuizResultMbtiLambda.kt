package app.common.callback

import com.bp.healthtracker.ui.activity.quiz.HealthQuizResultMBTIActivity
import com.bp.healthtracker.ui.activity.quiz.HealthQuizingActivity
import com.bp.healthtracker.ui.activity.quiz.viewmodel.HealthQuizResultViewModel

// Actions of HealthQuizResultMBTIActivity, selected by kind.
class QuizResultMbtiLambda(@JvmField val activity: HealthQuizResultMBTIActivity, @JvmField val kind: Int) : Function0<Any> {
    /**
     * Kind 2 reopens the quiz with the same topic (the retest); other kinds do nothing.
     */
    override fun invoke(): Any {
        if (kind == 2) {
            HealthQuizingActivity.open(activity, (activity.viewModel as HealthQuizResultViewModel).quizTopicInfo)
        }
        return Unit
    }
}
