/*
 * Once view attaches, the listener unregisters itself and, only when the activity's root insets
 * report the navigation bar as visible, sets target's bottom margin to
 * WindowInsetsHelper.getNavigationBarHeight plus com.bumptech.glide.e.d(context, extraDp).
 */
package app.anim

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** 导航栏可见时，把目标视图的底部外边距设为导航栏高度加上 [extraDp] */
class NavBarPaddingListener(
    private val view: View,
    private val activity: Activity,
    private val target: View,
    private val extraDp: Int
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        val navTypes = WindowInsetsCompat.Type.navigationBars()
        // Null while the decor view has no insets, in which case the margin is left unchanged.
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView)
        if (insets?.isVisible(navTypes) == true) {
            val lp = target.layoutParams
            // A target without MarginLayoutParams is skipped instead of throwing.
            if (lp is ViewGroup.MarginLayoutParams) {
                val nativeBottom = WindowInsetsHelper.getNavigationBarHeight(target.context)
                lp.bottomMargin = com.bumptech.glide.e.d(v.context, extraDp) + nativeBottom
                target.layoutParams = lp
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
