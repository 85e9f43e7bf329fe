/*
 * Dispatches the quiz topic screen's callbacks by kind, reading the topic from the activity's
 * HealthQuizTopicInfoViewModel for the source dialog, the last-result link and the start button.
 * Kind 0 reveals the last-result link, and kinds 1 and 2 leave the screen. Any kind above 4 starts
 * answering. Every branch returns Unit.
 */
package app.common.callback

import android.view.View
import app.ads.tracking.Agent
import com.bp.healthtracker.databinding.ActivityHealthQuizTopicInfoBinding
import com.bp.healthtracker.ui.activity.quiz.HealthQuizResultActivity
import com.bp.healthtracker.ui.activity.quiz.HealthQuizResultMBTIActivity
import com.bp.healthtracker.ui.activity.quiz.HealthQuizTopicInfoActivity
import com.bp.healthtracker.ui.activity.quiz.HealthQuizingActivity
import com.bp.healthtracker.ui.activity.quiz.dialog.HealthQuizSourceDialog
import com.bp.healthtracker.ui.activity.quiz.viewmodel.HealthQuizTopicInfoViewModel

// Click and observer callbacks of HealthQuizTopicInfoActivity, selected by kind.
class QuizTopicInfoHandler(@JvmField val activity: HealthQuizTopicInfoActivity, @JvmField val kind: Int) : Function1<Any?, Any> {
    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                (activity.binding as ActivityHealthQuizTopicInfoBinding).tvLookResult.visibility = View.VISIBLE
            }
            1 -> {
                activity.finish()
            }
            2 -> {
                // Goes through onBackPressed rather than finish, so any back handling the activity
                // defines still runs.
                activity.onBackPressed()
            }
            3 -> {
                Agent.logFirebaseEvent("HealthTest_QuizHome_Source_Click")
                HealthQuizSourceDialog.showSource(
                    activity.supportFragmentManager,
                    (activity.viewModel as HealthQuizTopicInfoViewModel).quizTopicInfo.quote ?: ""
                )
            }
            4 -> {
                Agent.logFirebaseEvent("HealthTest_QuizHome_LastResult_Click")
                // Both screens are opened with "Test_QuizHome" as the source. MBTI topics open
                // their own result screen, and other topics also pass the topic type.
                if ((activity.viewModel as HealthQuizTopicInfoViewModel).quizTopicInfo.isMBTI()) {
                    HealthQuizResultMBTIActivity.open(activity, "Test_QuizHome")
                } else {
                    HealthQuizResultActivity.open(
                        activity,
                        "Test_QuizHome",
                        (activity.viewModel as HealthQuizTopicInfoViewModel).quizTopicInfo.type
                    )
                }
            }
            else -> {
                Agent.logFirebaseEvent("HealthTest_QuizHome_Start_Click")
                HealthQuizingActivity.open(
                    activity,
                    (activity.viewModel as HealthQuizTopicInfoViewModel).quizTopicInfo
                )
            }
        }
        return Unit
    }
}
