package com.bp.healthtracker.content

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.anim.KvStore
import app.quiz.FinishQuizing
import com.bp.healthtracker.content.ContentTestSupport.waitUntil
import com.bp.healthtracker.ui.activity.quiz.HealthQuizResultActivity
import com.bp.healthtracker.ui.activity.quiz.HealthQuizResultMBTIActivity
import com.bp.healthtracker.ui.activity.quiz.view.QuizResultView
import com.bp.healthtracker.ui.activity.quiz.viewmodel.HealthQuizTopicInfoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowToast
import com.bp.healthtracker.network.entity.resp.QuizModuleList
import com.bp.healthtracker.ui.activity.quiz.HealthQuizingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Health quiz (the route from a quiz push through topic, quiz and result is in
 * RoutesFromStartTest): the personality quiz's submitted answers open its own result screen (a
 * question left open is refused by the server and the quiz stays), a scored quiz's result ring
 * follows the answers; a page opened without a module closes.
 */
@RunWith(RobolectricTestRunner::class)
class QuizTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = ContentTestSupport.startServer()
    }

    // Module 1 of the server's tables: the personality test with eight questions.
    private val module = QuizModuleList(
        id = 1, type = QuizModuleList.QUIZ_TYPE_MBTI, title = "Personality Test",
        content = "Eight short questions about how you think and act.",
        questionCount = 8, costMinute = 3, peopleCount = 12840, payStatus = 0
    )

    @Test
    fun submittedQuizOpensItsResultButNotWithAQuestionLeftOpen() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, HealthQuizingActivity::class.java).putExtra("intent_key_quiz_module_info", module)
        val quiz = Robolectric.buildActivity(HealthQuizingActivity::class.java, intent).setup().get()
        assertTrue(waitUntil { quiz.binding.viewPager.adapter != null })
        val model = quiz.viewModel
        val questions = model.questionList.list!!

        // The submit button's work (QuizSubmitAction) with the last question left open: refused.
        questions.dropLast(1).forEach { it.list!![0].isSelect = true }
        model.viewModelScope.launch(Dispatchers.IO, block = FinishQuizing(model, null))
        assertTrue(waitUntil { ShadowToast.getLatestToast() != null })
        assertNull(shadowOf(quiz).peekNextStartedActivity())

        questions.last().list!![1].isSelect = true
        model.viewModelScope.launch(Dispatchers.IO, block = FinishQuizing(model, null))
        assertTrue(waitUntil { shadowOf(quiz).peekNextStartedActivity() != null })
        assertEquals(
            HealthQuizResultMBTIActivity::class.java.name,
            shadowOf(quiz).nextStartedActivity.component!!.className
        )
        assertTrue(quiz.isFinishing)
        // The topic page links the stored result from now on.
        assertTrue(KvStore.getString(HealthQuizTopicInfoViewModel.resultKey(module.type), false).isNotEmpty())

        // A scored quiz (module 4: four questions of 0 to 3 points) answered two ways: the result
        // screen's ring shows each answer's share of the highest score.
        val scoredModule = module.copy(id = 4, type = QuizModuleList.QUIZ_TYPE_INSOMNIA_ASSESSMENT, questionCount = 4)
        val ring = QuizResultView::class.java.getDeclaredField("achievement").apply { isAccessible = true }
        for ((choices, achievement) in listOf(listOf(2, 1, 3, 0) to 50f, listOf(3, 3, 3, 0) to 75f)) {
            val scored = Robolectric.buildActivity(
                HealthQuizingActivity::class.java,
                Intent(app, HealthQuizingActivity::class.java).putExtra("intent_key_quiz_module_info", scoredModule)
            ).setup().get()
            assertTrue(waitUntil { scored.binding.viewPager.adapter != null })
            scored.viewModel.questionList.list!!.forEachIndexed { i, question -> question.list!![choices[i]].isSelect = true }
            scored.viewModel.viewModelScope.launch(Dispatchers.IO, block = FinishQuizing(scored.viewModel, null))
            assertTrue(waitUntil { shadowOf(scored).peekNextStartedActivity() != null })
            val result = Robolectric.buildActivity(HealthQuizResultActivity::class.java, shadowOf(scored).nextStartedActivity).setup().get()
            assertTrue(waitUntil { ring.getFloat(result.binding.quizResultView) == achievement })
            // The points scored, two digits (6 and 9 here).
            assertEquals("0${choices.sum()}", result.binding.tvScore.text.toString())
        }
    }

    @Test
    fun quizWithoutModuleCloses() {
        val app = RuntimeEnvironment.getApplication()
        val quiz = Robolectric.buildActivity(HealthQuizingActivity::class.java, Intent(app, HealthQuizingActivity::class.java)).setup().get()
        assertTrue(quiz.isFinishing)
    }
}
