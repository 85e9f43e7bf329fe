package com.bp.healthtracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

/** Row whose children are aligned by an align mode: 0 start, 1 centre, 2 end. */
class AlignModeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun setAlignMode(mode: Int) {
        gravity = Gravity.CENTER_VERTICAL or when (mode) {
            1 -> Gravity.CENTER_HORIZONTAL
            2 -> Gravity.END
            else -> Gravity.START
        }
    }
}
