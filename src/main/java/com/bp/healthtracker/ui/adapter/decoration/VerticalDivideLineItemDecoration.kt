/*
 * Leaves a gap of height pixels below every row but the last, through getItemOffsets, and onDraw
 * fills those gaps with paint when a non-zero colour was given. Without a colour the gaps stay
 * empty.
 */
package com.bp.healthtracker.ui.adapter.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap of [dividerHeight] pixels between the rows of a vertical list, painted in [color] when it is
 * given and not 0 (transparent).
 */
class VerticalDivideLineItemDecoration(
    context: Context,
    dividerHeight: Number,
    private val color: Int?,
) : RecyclerView.ItemDecoration() {

    /**
     * A fractional size is truncated: 1.5f becomes 1 pixel.
     */
    private val height: Int = dividerHeight.toInt()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        // Without a colour the paint keeps its default colour, and onDraw draws nothing anyway.
        if (color != null) this.color = color
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With 5 items, positions 0 to 3 get the gap; the last row, an empty list, and NO_POSITION
        // (-1) for a view being removed get none.
        outRect.set(0, 0, 0, if (position in 0 until count - 1) height else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (color == null || color == 0) return
        // Each attached child except the last has a rectangle drawn from its bottom edge down by
        // height.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val top = child.bottom.toFloat()
            // The rectangle spans the list width inside its left and right padding.
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + height, paint)
        }
    }
}
