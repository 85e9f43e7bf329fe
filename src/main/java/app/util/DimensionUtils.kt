/*
 * Converts dp to pixels with a context's display density and reads the screen size; every Int
 * overload and alias ends in the context-based dpToPx, so all of them round alike.
 */
package app.util

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/** dp to whole pixels (rounded) and screen sizes. The short names are the ones callers use. */
object DimensionUtils {

    /**
     * Adds 0.5 before truncating, which rounds halves up: 10 dp at density 2.75 is 27.5, plus 0.5
     * gives 28. For negative dp the truncation goes toward zero, so -10 dp gives -27.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (context.resources.displayMetrics.density * dp + 0.5f).toInt()

    /**
     * requireContext throws when the fragment is not attached to a context.
     */
    @JvmStatic
    fun dpToPx(fragment: Fragment, dp: Int): Int = dpToPx(fragment.requireContext(), dp)

    @JvmStatic
    fun dpToPx(view: View, dp: Int): Int = dpToPx(view.context, dp)

    /** dp to pixels as a float with the system density, e.g. 12f at density 2.75 gives 33f. */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * android.content.res.Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = dpToPx(context, dp)

    @JvmStatic
    fun dp2px(fragment: Fragment, dp: Int): Int = dpToPx(fragment, dp)

    @JvmStatic
    fun dip2px(context: Context, dp: Int): Int = dpToPx(context, dp)

    @JvmStatic
    fun px(context: Context, dp: Int): Int = dpToPx(context, dp)

    @JvmStatic
    fun fragmentDpToPx(fragment: Fragment, dp: Int): Int = dpToPx(fragment, dp)

    @JvmStatic
    fun viewDpToPx(view: View, dp: Int): Int = dpToPx(view, dp)

    @JvmStatic
    fun dpToPxFromView(view: View, dp: Int): Int = dpToPx(view, dp)

    @JvmStatic
    fun dpToPxForView(view: View, dp: Int): Int = dpToPx(view, dp)

    @JvmStatic
    fun dpToPxFromContext(context: Context, dp: Int): Int = dpToPx(context, dp)

    /**
     * Width and height are the pixel sizes from the display metrics of the context's resources.
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun screenWidth(context: Context): Int = getScreenWidth(context)

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
