package app.anim

import android.app.Activity
import android.view.View

/** Sets the top margin to the status bar height plus [extraDp]. */
fun View.applyTopMargin(extraDp: Int) {
    WindowInsetsHelper.applyTopMargin(this, extraDp)
}

fun Activity.hideSystemBars() {
    WindowInsetsHelper.hideSystemBars(this)
}

/**
 * For a view drawn under the status bar: grows its height and top padding by the status bar
 * height, so its content starts below the bar.
 */
fun View.addHeightTopEdgeToEdge() {
    val statusH = WindowInsetsHelper.getStatusBarHeight(context)
    val params = layoutParams
    if (params != null && params.height > 0) {
        params.height += statusH
        layoutParams = params
    }
    setPadding(paddingLeft, paddingTop + statusH, paddingRight, paddingBottom)
}
