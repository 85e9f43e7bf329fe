package com.facebook.appevents

import android.animation.ArgbEvaluator
import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.view.View
import androidx.fragment.app.Fragment
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.reflect.KClass

/** Small view and number helpers shared by the screens. */
object h {

    /** The locale the app's resources use. */
    @JvmStatic
    fun e(): Locale = Resources.getSystem().configuration.locales[0] ?: Locale.getDefault()

    /** This many dp in pixels, with the system display density. */
    @JvmStatic
    fun f(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun f(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    /** The colour [fraction] of the way from [startColor] to [endColor]. */
    @JvmStatic
    fun c(fraction: Float, startColor: Int, endColor: Int): Int =
        ArgbEvaluator().evaluate(fraction, startColor, endColor) as Int

    /** A value for display: whole numbers without decimals, others with one. */
    @JvmStatic
    fun j(value: Float): String =
        if (value == value.toLong().toFloat()) value.toLong().toString() else String.format(Locale.getDefault(), "%.1f", value)

    /** [value] rounded half-up to [scale] decimals. */
    @JvmStatic
    fun m(value: Float, scale: Int): Float =
        BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toFloat()

    @JvmStatic
    fun n(fragment: Fragment, target: KClass<out Activity>) {
        fragment.startActivity(Intent(fragment.requireContext(), target.java))
    }

    @JvmStatic
    fun o(activity: Activity, target: KClass<out Activity>) {
        activity.startActivity(Intent(activity, target.java))
    }

    /** Shows [view] when [visible], else removes it from the layout. */
    @JvmStatic
    fun p(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
