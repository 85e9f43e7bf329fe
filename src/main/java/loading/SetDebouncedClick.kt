package loading

import android.view.View

/**
 * Debounced click: repeated taps within 500 ms run the action once (see ViewLoadingHelper). The
 * action's result is ignored.
 */
fun View.setDebouncedClick(action: (View) -> Any?) {
    ViewLoadingHelper.setDebouncedClick(this) { action(it) }
}

/** The same for lambdas that end in a bare return (their result is Unit). */
@JvmName("setDebouncedClickUnit")
fun View.setDebouncedClick(action: (View) -> Unit) {
    ViewLoadingHelper.setDebouncedClick(this, action)
}
