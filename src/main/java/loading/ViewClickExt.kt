package loading

import android.view.View

/** Debounced click: repeated taps within 500 ms run the action once (see ViewLoadingHelper). */
fun View.click(action: (View) -> Unit) {
    ViewLoadingHelper.setDebouncedClick(this, action)
}

fun View.debouncedClick(action: (View) -> Unit) {
    ViewLoadingHelper.setDebouncedClick(this, action)
}

fun View.onDebounceClick(action: (View) -> Unit) {
    ViewLoadingHelper.setDebouncedClick(this, action)
}
