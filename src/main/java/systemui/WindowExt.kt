package systemui

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Lays the screen out under a transparent status bar drawn with light icons, for pages with a dark
 * header.
 */
fun Window.makeDark() {
    clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    decorView.systemUiVisibility = (decorView.systemUiVisibility or
        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE) and
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    statusBarColor = Color.TRANSPARENT
}
