package com.bp.healthtracker.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The bar of the result index card: three segments (high, normal, low) whose widths are the
 * shares, in percent, of the records in each class.
 */
class IndexBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val colors = intArrayOf(Color.parseColor("#FF5B5B"), Color.parseColor("#3CCB7F"), Color.parseColor("#4A90FF"))

    private var percents = floatArrayOf(0f, 0f, 0f)

    fun setPercents(high: Float, normal: Float, low: Float) {
        percents = floatArrayOf(high, normal, low)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = percents.sum()
        if (total <= 0f) return
        var left = 0f
        for (i in percents.indices) {
            val right = left + width * percents[i] / total
            paint.color = colors[i]
            canvas.drawRect(left, 0f, right, height.toFloat(), paint)
            left = right
        }
    }
}
