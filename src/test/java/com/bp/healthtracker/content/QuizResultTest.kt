/*
 * Stores QuizResult objects as Gson JSON under each quiz type's result key in KvStore, then opens
 * the result screens and checks their bound views. HealthQuizResultActivity is reached through a
 * real topic page calling open, and the test builds the intent that call starts. The MBTI screen
 * is built directly. Each opening idles the main looper once so that posted view work finishes
 * before any text is read. The class starts no server of its own; every value shown comes from the
 * stored JSON.
 */
package com.bp.healthtracker.content

import android.os.Looper
import android.view.View
import app.anim.KvStore
import app.common.toast.GsonHolder
import com.bp.healthtracker.network.entity.resp.Analysis
import com.bp.healthtracker.network.entity.resp.QuizModuleList
import com.bp.healthtracker.network.entity.resp.QuizResult
import com.bp.healthtracker.ui.activity.quiz.HealthQuizResultActivity
import com.bp.healthtracker.ui.activity.quiz.HealthQuizResultMBTIActivity
import com.bp.healthtracker.ui.activity.quiz.HealthQuizTopicInfoActivity
import com.bp.healthtracker.ui.activity.quiz.viewmodel.HealthQuizTopicInfoViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.bp.healthtracker.PressureApp
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Quiz results: the result screens show the result the quiz stored for its type
 * (FinishQuizing keeps it under HealthQuizResult_<type>), the MBTI screen its personality, features
 * and analysis; the sleep card only for the insomnia assessment; a type without a stored result
 * shows nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PressureApp::class)
class QuizResultTest {

    /**
     * The key comes from HealthQuizTopicInfoViewModel.resultKey and the JSON from the app's own
     * Gson, so the screens parse the same form the app reads.
     */
    private fun store(type: Int, result: QuizResult) =
        KvStore.putString(HealthQuizTopicInfoViewModel.resultKey(type), GsonHolder.getGson().toJson(result), false)

    /** Opens the result screen of [type] the way the topic page's "last result" does. */
    private fun openResult(type: Int): HealthQuizResultActivity {
        // Both id and type are set to the quiz type; the counts and title only fill out the module
        // extra.
        val module = QuizModuleList(id = type, type = type, title = "Quiz", questionCount = 5, costMinute = 2, peopleCount = 10, payStatus = 0)
        val topicIntent = android.content.Intent(RuntimeEnvironment.getApplication(), HealthQuizTopicInfoActivity::class.java)
            .putExtra("intent_key_quiz_module_info", module)
        val topic = Robolectric.buildActivity(HealthQuizTopicInfoActivity::class.java, topicIntent).setup().get()
        // open only starts an activity from the topic page; the test takes the started intent from
        // the topic's shadow and builds the screen from it.
        HealthQuizResultActivity.open(topic, "Test_QuizHome", type)
        val next = shadowOf(topic).nextStartedActivity
        val result = Robolectric.buildActivity(HealthQuizResultActivity::class.java, next).setup().get()
        // Runs the screen's posted work before its views are read.
        shadowOf(Looper.getMainLooper()).idle()
        return result
    }

    @Test
    fun resultScreenShowsTheStoredResult() {
        store(QuizModuleList.QUIZ_TYPE_DEPRESSION, QuizResult("7", "Mild", "A few signs of low mood.", "", null, null, null))
        val screen = openResult(QuizModuleList.QUIZ_TYPE_DEPRESSION)
        // The stored score "7" is shown padded to two digits as "07".
        assertEquals("07", screen.binding.tvScore.text.toString())
        assertEquals("Mild", screen.binding.tvConclusion.text.toString())
        assertEquals("A few signs of low mood.", screen.binding.tvDesc.text.toString())
        // The sleep card stays hidden for a depression result.
        assertEquals(View.GONE, screen.binding.clySleepRecord.visibility)
    }

    @Test
    fun scoresAndSleepCardFollowTheResultAndType() {
        store(QuizModuleList.QUIZ_TYPE_INSOMNIA_ASSESSMENT, QuizResult("15", "Moderate", "Sleep is often short.", "", null, null, null))
        val insomnia = openResult(QuizModuleList.QUIZ_TYPE_INSOMNIA_ASSESSMENT)
        // "15" already has two digits, so it is shown unchanged.
        assertEquals("15", insomnia.binding.tvScore.text.toString())
        // The insomnia assessment is the type that shows the sleep card.
        assertEquals(View.VISIBLE, insomnia.binding.clySleepRecord.visibility)

        // The sleep apnea quiz has no stored result: nothing is shown.
        val none = openResult(QuizModuleList.QUIZ_TYPE_SLEEP_APNEA)
        // With nothing stored under this type's key, the score and conclusion views stay empty.
        assertEquals("", none.binding.tvScore.text.toString())
        assertEquals("", none.binding.tvConclusion.text.toString())
    }

    @Test
    fun mbtiScreenShowsPersonalityFeaturesAndAnalysis() {
        val analysis = listOf(Analysis("Tip 1", "Work", "Plans ahead."), Analysis("Tip 2", "Friends", "Few but close."))
        store(
            QuizModuleList.QUIZ_TYPE_MBTI,
            QuizResult("", "Architect\nAlso: INTP", "Imaginative and strategic.\nMore text.", "", "INTJ", "Calm#Kind#Curious", analysis)
        )
        val app = RuntimeEnvironment.getApplication()
        val intent = android.content.Intent(app, HealthQuizResultMBTIActivity::class.java).putExtra("from", "Test_QuizHome")
        val screen = Robolectric.buildActivity(HealthQuizResultMBTIActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The type view shows the personality field "INTJ", not the first line of the conclusion.
        assertEquals("INTJ", screen.binding.tvType.text.toString())
        // Only the description's first line is shown; "More text." is dropped.
        assertEquals("Imaginative and strategic.", screen.binding.tvDescription.text.toString())
        // The conclusion's second line is shown as the other types.
        assertEquals("Also: INTP", screen.binding.tvOtherTypes.text.toString())
        // "Calm#Kind#Curious" split on '#' gives three feature items.
        assertEquals(3, screen.featureAdapter.data.size)
        // One item for each of the two Analysis entries.
        assertEquals(2, screen.typeAdapter.data.size)
    }
}
