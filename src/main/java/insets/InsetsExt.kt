package insets

import android.content.Context
import android.view.ViewGroup
import app.anim.WindowInsetsHelper

/** Sets the top padding to the status bar height plus [extraDp]. */
fun ViewGroup.applyTopPadding(extraDp: Int) {
    WindowInsetsHelper.applyTopPadding(this, extraDp)
}

/** Same for a binding root typed as View; a root that is not a ViewGroup is left as it is. */
fun android.view.View.applyTopPadding(extraDp: Int) {
    (this as? ViewGroup)?.let { WindowInsetsHelper.applyTopPadding(it, extraDp) }
}

fun getStatusBarHeight(context: Context): Int = WindowInsetsHelper.getStatusBarHeight(context)
