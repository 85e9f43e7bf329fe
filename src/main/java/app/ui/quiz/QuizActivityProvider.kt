/*
 * Supplies the hosting activity's ViewModelStore when arityFlag is 0, and its default
 * ViewModelProvider factory for any other value.
 */
package app.ui.quiz

import com.bp.healthtracker.ui.activity.quiz.fragment.QuizingFragment

class QuizActivityProvider(
    private val fragment: QuizingFragment,
    private val arityFlag: Int
) : Function0<Any?> {
    override fun invoke(): Any {
        return when (arityFlag) {
            0 -> fragment.requireActivity().getViewModelStore()
            else -> fragment.requireActivity().getDefaultViewModelProviderFactory()
        }
    }
}
