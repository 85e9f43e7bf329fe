package helpers

import android.view.View
import android.view.ViewGroup
import app.anim.WindowInsetsHelper

/**
 * Puts the view below the status bar: its top margin becomes the status bar height plus [extra]
 * pixels.
 */
fun View.setupStatusBarMargin(extra: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.topMargin = WindowInsetsHelper.getStatusBarHeight(context) + extra
    layoutParams = params
}
