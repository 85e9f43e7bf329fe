/*
 * Defers showing system bars until the view attaches: the listener unregisters itself, then asks
 * the decor view's insets controller to show the status bar and, when showNavBar is true, the
 * navigation bar too.
 */
package immersive

import android.view.View
import android.view.Window

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** 视图挂载到窗口后显示状态栏，按需同时显示导航栏 */
class StatusBarAttachListener(
    private val view: View,
    private val window: Window,
    private val showNavBar: Boolean
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        // With no controller available, nothing is shown.
        ViewCompat.getWindowInsetsController(window.decorView)?.apply {
            show(WindowInsetsCompat.Type.statusBars())
            if (showNavBar) {
                show(WindowInsetsCompat.Type.navigationBars())
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
