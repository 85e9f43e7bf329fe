package com.bp.healthtracker.ui.widget.torvimex

import android.content.Context
import android.util.TypedValue

/** Sizes of the chat's watermark background (WaterMarkDrawable). */
class WaterMarkBg {
    companion object {
        /** [sp] scaled-pixel units in pixels for [context]'s display. */
        fun sp2px(context: Context, sp: Float): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
    }
}
