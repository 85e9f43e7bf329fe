package common

import android.view.View
import loading.ViewLoadingHelper

/** Debounced click (500 ms), handing the clicked view to [action]. */
fun View.giveBack(action: (View) -> Unit) {
    ViewLoadingHelper.setDebouncedClick(this, action)
}
