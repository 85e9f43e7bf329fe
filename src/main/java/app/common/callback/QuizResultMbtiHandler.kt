/*
 * Dispatches callbacks of the MBTI result screen by kind. Kind 0 fills the views from the view
 * model, kinds 1 and 2 close the screen (kind 2 also logs a back click), and kind 3 shows the
 * topic's source. Any other kind logs a retest click and routes QuizResultMbtiLambda kind 2
 * through the interstitial ad check. The fill branch also gives the activity's typeAdapter the
 * analysis list and its featureAdapter the items cut from the feature string. Every branch returns
 * Unit.
 */
package app.common.callback

import app.evtevex.AdHelper
import app.healthtracker.callbacks.AdEventDispatcher
import app.ads.tracking.Agent
import com.bp.healthtracker.databinding.ActivityHealthQuizResultMbtiBinding
import com.bp.healthtracker.ui.activity.quiz.HealthQuizResultMBTIActivity
import com.bp.healthtracker.ui.activity.quiz.dialog.HealthQuizSourceDialog
import com.bp.healthtracker.ui.activity.quiz.viewmodel.HealthQuizResultViewModel
import com.bumptech.glide.Glide

// Click and observer callbacks of HealthQuizResultMBTIActivity, selected by kind.
class QuizResultMbtiHandler(@JvmField val activity: HealthQuizResultMBTIActivity, @JvmField val kind: Int) : Function1<Any?, Any> {
    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                // The observed value must be a Boolean. False only skips the show event.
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
                with(activity.binding as ActivityHealthQuizResultMbtiBinding) {
                    Glide.with(this.ivResult).load(quizResult.imgUrl).into(this.ivResult)
                    // Unlike the other result screen, the score text is shown as received, with no
                    // zero padding.
                    this.tvScore.text = quizResult.score
                    this.tvPersonality.text = quizResult.personality
                    this.tvConclusion.text = quizResult.testConclusion
                    this.tvDesc.text = quizResult.testDesc
                    // A null analysis leaves typeAdapter's current list in place.
                    quizResult.analysis?.let { analysis ->
                        (activity.typeAdapter as HealthQuizResultMBTIActivity.RvTypeAdapter).setList(analysis)
                    }
                    val feature = quizResult.feature
                    // A null or blank feature leaves featureAdapter untouched.
                    if (feature != null && !feature.isBlank()) {
                        val list = ArrayList<String>()
                        val splitChar = HealthQuizResultMBTIActivity.SPLITC_CHAR
                        val featureChar = HealthQuizResultMBTIActivity.FEATURE_CHAR
                        // After splitting at SPLITC_CHAR, each piece that starts with FEATURE_CHAR
                        // loses its first character. A string without the separator becomes a
                        // single item, trimmed the same way, so the adapter gets at least one
                        // entry.
                        if (feature.contains(splitChar)) {
                            list.addAll(
                                feature.split(splitChar)
                                    .map { if (it.startsWith(featureChar)) it.substring(1) else it }
                            )
                        } else if (feature.startsWith(featureChar)) {
                            list.add(feature.substring(1))
                        } else {
                            list.add(feature)
                        }
                        (activity.featureAdapter as HealthQuizResultMBTIActivity.RvFeatureAdapter).setList(list)
                    }
                }
                Unit
            }
            1 -> {
                activity.finish()
                Unit
            }
            2 -> {
                Agent.logFirebaseEvent("HealthTest_Result_Back_Click")
                activity.finish()
                Unit
            }
            3 -> {
                Agent.logFirebaseEvent("HealthTest_Result_Source_Click")
                HealthQuizSourceDialog.showSource(
                    activity.supportFragmentManager,
                    (activity.viewModel as HealthQuizResultViewModel).quizTopicInfo.quote ?: ""
                )
                Unit
            }
            else -> {
                Agent.logFirebaseEvent("HealthTest_Result_Retest_Click")
                // The retest action is handed to the ad check through AdEventDispatcher kind 5
                // instead of being run here.
                val retest = QuizResultMbtiLambda(activity, 2)
                AdHelper.checkInterstitialSupplement(
                    activity,
                    "SleepTest_Restart",
                    true,
                    AdEventDispatcher(retest, 5)
                )
                Unit
            }
        }
    }
}
