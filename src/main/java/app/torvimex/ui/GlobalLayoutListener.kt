package app.torvimex.ui

import android.view.ViewTreeObserver
import com.bp.healthtracker.ui.widget.torvimex.KeyboardStateHelper

/** Re-measures the keyboard state after every global layout (needed from API 34). */
class GlobalLayoutListener(private val helper: KeyboardStateHelper) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        helper.updateKeyboardState()
    }
}
