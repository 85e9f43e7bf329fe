/*
 * Acts as a single callback whose behaviour is fixed by the mode given at construction: 0 starts
 * the quiz, 1 builds the pager from a loaded question list, 2 steps one page forward or back, 3
 * opens the result screen, 4 shows the error layout, and any other mode shows the source dialog.
 * Only modes 1 and 2 read the value argument; the rest ignore it.
 */
package app.common.callback

import android.view.View
import app.ads.tracking.Agent
import app.codec.HealthTestPreviousEvent
import app.ui.pager.ViewPager2Ext
import com.bp.healthtracker.network.entity.resp.QuestionList
import com.bp.healthtracker.ui.activity.quiz.HealthQuizResultActivity
import com.bp.healthtracker.ui.activity.quiz.HealthQuizResultMBTIActivity
import com.bp.healthtracker.ui.activity.quiz.HealthQuizingActivity
import com.bp.healthtracker.ui.activity.quiz.QuizPagerAdapter
import com.bp.healthtracker.ui.activity.quiz.dialog.HealthQuizSourceDialog

class HealthQuizingCallback(
    private val activity: HealthQuizingActivity,
    private val mode: Int
) :
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (mode) {
            0 -> activity.viewModel.startQuiz()
            1 -> {
                // A null value or a value of any other type makes this cast throw.
                val questionList = value as QuestionList
                activity.binding.errorLayout.root.visibility = View.GONE
                // When the list is null the error layout is already hidden, but no adapter is set.
                val questions = questionList.list ?: return
                // The maximum is one less than the question count so progress tracks the page
                // index, for example 10 questions give a maximum of 9 for pages 0 to 9.
                activity.binding.progressBar.max = questions.size - 1
                val viewPager = activity.binding.viewPager
                ViewPager2Ext.scaleRecyclerTouchSlop(viewPager)
                // Swiping is off, so pages change only through mode 2.
                viewPager.isUserInputEnabled = false
                viewPager.offscreenPageLimit = 4
                viewPager.adapter = QuizPagerAdapter(activity, questions)
            }
            2 -> {
                val event = value as HealthTestPreviousEvent
                val binding = activity.binding
                val progressBar = binding.progressBar
                val viewPager = binding.viewPager
                // Progress and page always move together, so progress keeps matching the current
                // page index.
                if (event.isNext) {
                    progressBar.progress = progressBar.progress + 1
                    viewPager.currentItem = viewPager.currentItem + 1
                } else {
                    progressBar.progress = progressBar.progress - 1
                    viewPager.currentItem = viewPager.currentItem - 1
                }
                viewPager.requestLayout()
            }
            3 -> {
                activity.finish()
                // MBTI topics use their own result screen, while other topics pass their type.
                if (activity.viewModel.quizTopicInfo.isMBTI()) {
                    HealthQuizResultMBTIActivity.open(activity)
                } else {
                    HealthQuizResultActivity.open(activity, type = activity.viewModel.quizTopicInfo.type)
                }
            }
            4 -> activity.binding.errorLayout.root.visibility = View.VISIBLE
            else -> {
                Agent.logEvent("HealthTest_Answering_Source_Click")
                val fragmentManager = activity.supportFragmentManager
                val quote = activity.viewModel.quizTopicInfo.quote
                // A null quote is shown as an empty string.
                HealthQuizSourceDialog.showSource(fragmentManager, quote ?: "")
            }
        }
    }
}
