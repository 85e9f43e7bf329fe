package app.billing

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat
import app.event2.EventCallback
import app.event2.Polynomial
import app.helper.mapCountryLanguage
import math.exception.DimensionMismatchException
import mathutil.ErrorCode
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

    /** Throws unless [values] is strictly increasing, e.g. the knots of a spline. */
    @JvmStatic
    fun checkOrder(values: DoubleArray) {
        for (i in 1 until values.size) {
            require(values[i] > values[i - 1]) { "points ${i - 1} and $i are not strictly increasing (${values[i - 1]} >= ${values[i]})" }
        }
    }

    /**
     * Natural cubic spline through the points ([x], [y]): at least 3 points, x strictly
     * increasing. The result evaluates with interpolate(t) for t in [x first, x last].
     */
    @JvmStatic
    fun createInterpolator(x: DoubleArray, y: DoubleArray): EventCallback {
        if (x.size != y.size) throw DimensionMismatchException(x.size, y.size)
        if (x.size < 3) throw DimensionMismatchException(ErrorCode.NOT_ENOUGH_POINTS_IN_SPLINE_PARTITION, 3, x.size)
        checkOrder(x)
        val n = x.size - 1
        val h = DoubleArray(n) { x[it + 1] - x[it] }
        val mu = DoubleArray(n)
        val z = DoubleArray(n + 1)
        for (i in 1 until n) {
            val g = 2.0 * (x[i + 1] - x[i - 1]) - h[i - 1] * mu[i - 1]
            mu[i] = h[i] / g
            z[i] = (3.0 * (y[i + 1] * h[i - 1] - y[i] * (x[i + 1] - x[i - 1]) + y[i - 1] * h[i]) /
                (h[i - 1] * h[i]) - h[i - 1] * z[i - 1]) / g
        }
        val c = DoubleArray(n + 1)
        val polynomials = Array(n) { Polynomial(null) }
        for (j in n - 1 downTo 0) {
            c[j] = z[j] - mu[j] * c[j + 1]
            val b = (y[j + 1] - y[j]) / h[j] - h[j] * (c[j + 1] + 2.0 * c[j]) / 3.0
            val d = (c[j + 1] - c[j]) / (3.0 * h[j])
            polynomials[j] = Polynomial(doubleArrayOf(y[j], b, c[j], d))
        }
        return EventCallback(x, polynomials)
    }

    /** The function integrated over a band of a spectrum: the same natural cubic spline. */
    @JvmStatic
    fun create(x: DoubleArray, y: DoubleArray): EventCallback = createInterpolator(x, y)
}
