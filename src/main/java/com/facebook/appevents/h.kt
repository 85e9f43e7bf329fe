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

    /** The system's first locale (null when it lists none). */
    @JvmStatic
    fun d(): Locale? = Resources.getSystem().configuration.locales[0]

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

    /**
     * Saves [bitmap] as a PNG named [fileName] in the cache's shared images folder and returns its
     * content URI (the app's file provider).
     */
    @JvmStatic
    fun k(context: android.content.Context, bitmap: android.graphics.Bitmap, fileName: String): android.net.Uri {
        val dir = java.io.File(context.cacheDir, "images")
        dir.mkdirs()
        val file = java.io.File(dir, fileName)
        java.io.FileOutputStream(file).use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        return androidx.core.content.FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
    }

    /** A chooser that shares the image at [uri]. */
    @JvmStatic
    fun b(context: android.content.Context, uri: android.net.Uri): Intent {
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "image/png"
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return Intent.createChooser(send, null)
    }
}
