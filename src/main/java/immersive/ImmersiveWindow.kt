/*
 * Prepares a window for edge-to-edge drawing: on API 28 and above content may extend into the
 * display cutout, the decor stops fitting system windows, and both bars become transparent.
 * Showing the status bar needs the decor view's insets controller, so when the decor is not yet
 * attached the call is deferred to a StatusBarAttachListener with showNavBar false.
 */
package immersive

import android.graphics.Color
import android.os.Build
import android.view.Window
import android.view.WindowManager

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * 将状态栏与导航栏设为透明，并确保状态栏可见。
 */
object ImmersiveWindow {

    fun makeImmersive(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            // SHORT_EDGES lets the window lay out into the cutout along the short screen edges;
            // the attributes are assigned back so the window applies the change.
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        val decorView = window.decorView
        if (ViewCompat.isAttachedToWindow(decorView)) {
            ViewCompat.getWindowInsetsController(window.decorView)
                ?.show(WindowInsetsCompat.Type.statusBars())
        } else {
            // 尚未挂载时，等挂载后再显示状态栏
            decorView.addOnAttachStateChangeListener(
                StatusBarAttachListener(
                    view = decorView,
                    window = window,
                    showNavBar = false
                )
            )
        }
    }
}
