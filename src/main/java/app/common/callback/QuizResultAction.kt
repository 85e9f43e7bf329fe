/*
 * Builds parts of the quiz result screen and runs two of its actions, with the branch chosen by
 * the kind fixed at construction. Kind 0 returns layout params and kind 2 returns a finished
 * source icon view, so callers must cast the Any result to match their kind. Kind 1 and every
 * other kind act and return Unit.
 */
package app.common.callback

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.codec.QuizResultClosedEvent
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.activity.quiz.HealthQuizResultActivity
import com.bp.healthtracker.ui.activity.quiz.HealthQuizingActivity
import com.bp.healthtracker.ui.activity.quiz.viewmodel.HealthQuizResultViewModel
import com.bumptech.glide.c
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import loading.ViewLoadingHelper
import app.util.DimensionUtils

// Actions of HealthQuizResultActivity, selected by kind.
class QuizResultAction(@JvmField val activity: HealthQuizResultActivity, @JvmField val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (this.kind) {
            0 -> {
                // A 46dp square with a 10dp right margin and no other margins, converted to pixels
                // for the activity's density.
                LinearLayout.LayoutParams(
                    DimensionUtils.dpToPx(activity, 46),
                    DimensionUtils.dpToPx(activity, 46)
                ).apply {
                    setMargins(0, 0, DimensionUtils.dpToPx(activity, 10), 0)
                }
            }
            1 -> {
                // Restarts answering with the topic held by the result view model.
                // QuizResultHandler kind 2 uses this kind as its retest target.
                HealthQuizingActivity.open(activity, (activity.viewModel as HealthQuizResultViewModel).quizTopicInfo)
                Unit
            }
            2 -> {
                with(AppCompatImageView(activity)) {
                    val padding = DimensionUtils.dpToPxForView(this, 13)
                    setPadding(padding, padding, padding, padding)
                    setImageResource(R.drawable.svg_quiz_source)
                    isClickable = true
                    setBackgroundResource(R.drawable.ripple_c4_mask_oval)
                    c.l(this, ContextCompat.getColor(context, R.color.t3))
                    // Kind 5 falls into QuizResultHandler's default branch, which logs the source
                    // click and shows the source dialog.
                    val sourceClick = QuizResultHandler(activity, 5)
                    ViewLoadingHelper.setDebouncedClick(this) { view -> sourceClick.invoke(view) }
                    this
                }
            }
            else -> {
                // When opened from answering, the result is posted as a QuizResultClosedEvent on the
                // application-scope bus and this screen stays open.
                if (activity.from == "Test_Answering") {
                    val event = QuizResultClosedEvent()
                    val core = ApplicationScopeViewModelProvider.getEventBusCore()
                    core.postEvent(event, QuizResultClosedEvent::class.java.name)
                } else {
                    activity.finish()
                }
                Unit
            }
        }
    }
}
