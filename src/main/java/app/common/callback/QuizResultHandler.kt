/*
 * Dispatches the result screen's callbacks by kind: back, source and retest clicks, a plain close,
 * and the observer that fills the result views. Each branch reads the topic and result from the
 * activity's HealthQuizResultViewModel and the views from its ActivityHealthQuizResultBinding, so
 * it can run only after both are set. Every branch returns Unit.
 */
package app.common.callback

import android.view.View
import app.evtevex.AdHelper
import app.healthtracker.callbacks.AdEventDispatcher
import app.ads.tracking.Agent
import com.bp.healthtracker.databinding.ActivityHealthQuizResultBinding
import com.bp.healthtracker.ui.activity.quiz.HealthQuizResultActivity
import com.bp.healthtracker.ui.activity.quiz.dialog.HealthQuizSourceDialog
import com.bp.healthtracker.ui.activity.quiz.viewmodel.HealthQuizResultViewModel
import com.bumptech.glide.Glide

// Click and observer callbacks of HealthQuizResultActivity, selected by kind.
class QuizResultHandler(@JvmField val activity: HealthQuizResultActivity, @JvmField val kind: Int) : Function1<Any?, Any> {
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                Agent.logFirebaseEvent("HealthTest_Result_Back_Click")
                activity.finish()
                Unit
            }
            1 -> {
                Agent.logFirebaseEvent("HealthTest_Result_Source_Click")
                HealthQuizSourceDialog.showSource(
                    activity.supportFragmentManager,
                    (activity.viewModel as HealthQuizResultViewModel).quizTopicInfo.quote ?: ""
                )
                Unit
            }
            2 -> {
                Agent.logFirebaseEvent("HealthTest_Result_Retest_Click")
                // The restart is wrapped instead of being called here. It is handed to
                // AdHelper.checkInterstitialSupplement through AdEventDispatcher kind 3.
                val retest = QuizResultAction(activity, 1)
                AdHelper.checkInterstitialSupplement(
                    activity,
                    "SleepTest_Restart",
                    true,
                    AdEventDispatcher(retest, 3)
                )
                Unit
            }
            3 -> {
                // The observed value must be a Boolean or the cast throws. False still fills the
                // views and only skips the show event.
                val shouldReport = arg as Boolean
                if (shouldReport) {
                    // Parameters of the "HealthTest_Result_Show" event.
                    val params = arrayOf(
                        Pair("from", activity.from),
                        Pair("style", (activity.viewModel as HealthQuizResultViewModel).quizTopicInfo.agentStyle)
                    )
                    Agent.logFirebaseEvent("HealthTest_Result_Show", *params)
                }
                val quizResult = (activity.viewModel as HealthQuizResultViewModel).quizResult
                val binding = activity.binding as ActivityHealthQuizResultBinding
                com.bumptech.glide.f.q("imgUrl=====================" + quizResult.imgUrl)
                Glide.with(binding.ivResult).load(quizResult.imgUrl).into(binding.ivResult)
                try {
                    // Scores from 1 to 9 get a leading zero: "7" shows as "07", while "0" and "12"
                    // show unchanged. Text that is not an integer is caught, and tvScore keeps its
                    // previous text.
                    val score = Integer.parseInt(quizResult.score)
                    binding.tvScore.text = if (score == 0 || score >= 10) quizResult.score else "0" + quizResult.score
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // These fields are set outside the try, so a bad score does not stop them. The
                // sleep record section after them is visible only for assessment topics.
                binding.tvConclusion.text = quizResult.testConclusion
                binding.tvDesc.text = quizResult.testDesc
                (activity.binding as ActivityHealthQuizResultBinding).clySleepRecord.visibility =
                    if (!(activity.viewModel as HealthQuizResultViewModel).quizTopicInfo.isAssessment()) View.GONE else View.VISIBLE
                Unit
            }
            4 -> {
                activity.finish()
                Unit
            }
            else -> {
                // Kind 5, which QuizResultAction's source icon uses, and any unknown kind repeat
                // kind 1's source dialog.
                Agent.logFirebaseEvent("HealthTest_Result_Source_Click")
                HealthQuizSourceDialog.showSource(
                    activity.supportFragmentManager,
                    (activity.viewModel as HealthQuizResultViewModel).quizTopicInfo.quote ?: ""
                )
                Unit
            }
        }
    }
}
