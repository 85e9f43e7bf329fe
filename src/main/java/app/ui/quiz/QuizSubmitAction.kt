/*
 * Runs one of two quiz fragment actions chosen by arityFlag and ignores its argument. With 0, it
 * marks the view model loaded and slides the submit bar into view once. Any other value logs a
 * submit event, saves the quiz id as read and finishes the quiz in the background.
 */
package app.ui.quiz

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.lifecycle.viewModelScope
import app.ads.tracking.Agent
import app.anim.KvStore
import coroutine.CoroutineLauncher
import app.locale.LanguageUtils
import app.quiz.FinishQuizing
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.FragmentHealthQuizingBinding
import com.bp.healthtracker.ui.activity.quiz.fragment.QuizingFragment
import com.frame.mvvm.base.Ktx
import news.CacheRepositories
import kotlinx.coroutines.Dispatchers

class QuizSubmitAction(
    private val fragment: QuizingFragment,
    private val arityFlag: Int
) : Function1<Any, Any?> {

    override fun invoke(param1: Any): Any? {
        return when (arityFlag) {
            0 -> {
                fragment.quizViewModel.loaded = true
                fragment.binding?.let { binding ->
                    val flySubmit = binding.flySubmit
                    // The visibility check stops the slide from replaying when the bar is already
                    // shown.
                    if (flySubmit.visibility != View.VISIBLE) {
                        // The bar moves up from one full height below its place (1.0 relative to
                        // self) to its place over 500 ms.
                        val animation = TranslateAnimation(
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, 1.0f,
                            Animation.RELATIVE_TO_SELF, 0.0f
                        ).apply { duration = 500L }
                        fragment.animation = animation
                        flySubmit.visibility = View.VISIBLE
                        flySubmit.startAnimation(animation)
                    }
                }
                Unit
            }
            else -> {
                Agent.logFirebaseEvent("HealthTest_Answering_Submit_Click")
                val vm = fragment.quizViewModel
                val id = vm.quizTopicInfo.id.toString()

                // 记录已读的测验 id 并持久化
                val repository = CacheRepositories.quizRepository
                // A copy is extended and reassigned, then saved under a key built from the
                // repository name and the current language, so each language keeps its own list; a
                // repeated id is added again.
                val readIds = ArrayList(repository.readIds)
                readIds.add(id)
                repository.readIds = readIds
                val language = LanguageUtils.resolveLanguage()
                KvStore.putList("${repository.name}_Repository_Read_$language", readIds, true)

                // The progress dialog text is set before FinishQuizing is launched on
                // Dispatchers.IO in the view model scope.
                vm.delegate.showDialog.setValue(
                    Ktx.app.applicationContext.getString(R.string.blood_pressure_Calculate2))
                CoroutineLauncher.launch(vm.viewModelScope, Dispatchers.IO, 0, FinishQuizing(vm, null), 2)
                Unit
            }
        }
    }
}
