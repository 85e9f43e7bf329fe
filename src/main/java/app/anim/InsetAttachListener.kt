/*
 * Adds a top inset once, when view first attaches: the listener unregisters itself, then sets
 * target's top padding (mode 0) or top margin (any other mode) to
 * WindowInsetsHelper.getStatusBarHeight plus com.bumptech.glide.e.d(context, extraDp).
 */
package app.anim

import android.view.View
import android.view.ViewGroup

/** 挂载后把状态栏高度加上 [extraDp] 设为目标视图的顶部内边距（mode 为 0）或顶部外边距 */
class InsetAttachListener(
    private val view: View,
    private val target: View,
    private val extraDp: Int,
    private val mode: Int
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        when (mode) {
            0 -> {
                // Unregistering first means a later re-attach does not run this again.
                view.removeOnAttachStateChangeListener(this)
                val base = WindowInsetsHelper.getStatusBarHeight(target.context)
                // Left, right and bottom padding are kept; the top is replaced, not added to.
                target.setPadding(
                    target.paddingLeft,
                    base + com.bumptech.glide.e.d(v.context, extraDp),
                    target.paddingRight,
                    target.paddingBottom
                )
            }
            else -> {
                view.removeOnAttachStateChangeListener(this)
                val navBase = WindowInsetsHelper.getStatusBarHeight(target.context)
                // Throws ClassCastException unless target's layout params are MarginLayoutParams.
                val lp = target.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = navBase + com.bumptech.glide.e.d(v.context, extraDp)
                // Assigning layoutParams back makes target lay out again with the new margin.
                target.layoutParams = lp
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
