package app.window

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

/** Lets the window content draw behind the system bars when [fullScreen] is true. */
fun Window.setWindowInsetsFullScreen(fullScreen: Boolean) {
    WindowCompat.setDecorFitsSystemWindows(this, !fullScreen)
    if (fullScreen) {
        statusBarColor = Color.TRANSPARENT
        navigationBarColor = Color.TRANSPARENT
    }
}
