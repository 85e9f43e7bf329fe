package app.anim

import android.content.Context

/** Size conversion for animation offsets. */
object DimensionUtils {
    /** [dp] in pixels of the context's display, as a float for translations. */
    fun dp2px(context: Context, dp: Int): Float = dp * context.resources.displayMetrics.density
}
