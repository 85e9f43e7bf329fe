package app.billing

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import app.helper.mapCountryLanguage
import java.lang.reflect.Method

object FunctionUtils {

    /** Lets the content draw behind transparent status and navigation bars. */
    @JvmStatic
    fun setupWindow(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

    /** Transparent status bar over a full-screen layout; the navigation bar is left alone. */
    @JvmStatic
    fun setStatusBarTransparent(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /** The app's language tag for a language and country, e.g. ("ko", "KR") gives "kr". */
    @JvmStatic
    fun localeTag(language: String?, country: String?): String? = mapCountryLanguage(language, country)

    /**
     * Calls [method] of [clazz] on [target] (null for a static method) with [args]; exceptions of
     * the call are thrown to the caller.
     */
    @JvmStatic
    fun invokeMethod(clazz: Class<*>, target: Any?, method: Method, vararg args: Any?): Any? =
        clazz.cast(target).let { method.invoke(it, *args) }
}
