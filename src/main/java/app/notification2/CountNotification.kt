/*
 * Builds the custom notification layouts for two count-based pushes, chosen by the constructor
 * used. One is a take-reminder built from a RemindTakePushActivity, whose number is shown as is in
 * tv_count. The other is a step push built from an Application, whose title text is picked from
 * the step count. The type code fixed at construction decides, in every override, which layout
 * family is inflated and how it is filled. arg is the one value all of them read.
 */
package app.notification2

import android.app.Application
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import app.notification.PushNotifier
import com.bp.healthtracker.R
import com.bp.healthtracker.notification.item.RemindTakePushActivity

class CountNotification : PushNotifier {

    /**
     * Set only by the constructors: 0 for the reminder, 1 for the step push. Every when treats
     * anything other than 0 as the step push.
     */
    private val type: Int
    override val context: ContextWrapper
    /**
     * The number bound into the views and the extras: the reminder count for type 0, the step
     * count for type 1.
     */
    private val arg: Int

    constructor(context: Application, stepCount: Int) :
            super(context) {
        this.type = 1
        this.context = context
        this.arg = stepCount
    }

    constructor(context: RemindTakePushActivity, arg: Int) :
            super(context) {
        this.type = 0
        this.context = context
        this.arg = arg
    }

    /**
     * Returns null for both types.
     */
    override fun getTargetClass(): Class<*>? = when(type) {
        0 -> null
        1 -> null
        else -> null
    }

    /**
     * Both branches store the same Int under the same key, so the extras alone do not show which
     * type built them.
     */
    override fun createExtras(): Bundle = when (type) {
            0 -> Bundle().apply {
                putInt(
                    "key_push_content",
                    arg
                )
            }
            else -> Bundle().apply {
                putInt(
                    "key_push_content",
                    arg
                )
            }
        }

    override fun createCollapsedView(): RemoteViews = when (type) {
            0 -> RemoteViews(context.packageName, R.layout.notify_remind_take_64).also {
                it.setTextViewText(R.id.tv_count, "$arg")
            }
            else -> RemoteViews(context.packageName, R.layout.notify_step_64)
                .also {
                    bindStepCount(it)
                }
        }

    override fun createExpandedView(): RemoteViews = when (type) {
            0 -> RemoteViews(context.packageName, R.layout.notify_remind_take_normal).also {
                it.setTextViewText(R.id.tv_count, "$arg")
            }
            else -> RemoteViews(context.packageName, R.layout.notify_step_normal)
                .also {
                    bindStepCount(it)
                }
        }

    override fun createHeadsUpView(): RemoteViews = when (type) {
            0 -> RemoteViews(context.packageName, R.layout.notify_remind_take_head).also {
                it.setTextViewText(R.id.tv_count, "$arg")
            }
            else -> RemoteViews(context.packageName, R.layout.notify_step_head)
                .also {
                    bindStepCount(it)
                }
        }

    /**
     * The reminder reuses the normal layout but zeroes the root padding and hides the rl_top
     * block.
     */
    override fun createCustomView(): RemoteViews = when (type) {
            0 -> RemoteViews(context.packageName, R.layout.notify_remind_take_normal).also {
                it.setTextViewText(R.id.tv_count, "$arg")
                it.setViewPadding(R.id.ll_root, 0, 0, 0, 0)
                it.setViewVisibility(R.id.rl_top, View.GONE)
            }
            else -> RemoteViews(context.packageName, R.layout.notify_step_normal_31)
                .also {
                    bindStepCount(it)
                }
        }

    /**
     * Picks one of three title strings by range. Below 10 it uses a fixed text, 10 to 99 a text
     * formatted with the count plus a percent sign, and 100 and above another fixed text. For
     * example, 45 passes the argument "45%". Negative counts take the first branch.
     */
    private fun bindStepCount(views: RemoteViews) {
        val stepCount: Int = arg
        when {
            stepCount < 10 -> {
                views.setTextViewText(R.id.tv_title,
                    context.getString(R.string.blood_pressure_StepsPush))
            }
            stepCount < 100 -> {
                views.setTextViewText(R.id.tv_title,
                    context.getString(R.string.blood_pressure_PushSteps1,"$stepCount%"))
            }
            else -> {
                views.setTextViewText(R.id.tv_title,
                    context.getString(R.string.blood_pressure_PushSteps4))
            }
        }
    }
}
