package com.bp.healthtracker.ui.widget.dream

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Offsets for a two-column grid: sideSpacing on the outer edges, innerSpacing between cells,
 * edgeSpacing above the first row and below the last.
 */
class DreamViewItemDecoration(
    private val sideSpacing: Int,
    private val innerSpacing: Int,
    private val edgeSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Cleared first so any side not set below stays 0. NO_POSITION (-1) gives column -1, so no
        // horizontal offset.
        outRect.setEmpty()
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0

        // Calculate the index in the current row (0 or 1 for a two-column layout)
        val column = position % 2

        // Apply horizontal spacing depending on the position in the row
        when (column) {
            0 -> {
                outRect.left = sideSpacing
                outRect.right = innerSpacing
            }
            1 -> {
                outRect.left = innerSpacing
                outRect.right = sideSpacing
            }
        }

        // Apply vertical spacing depending on the position in the column
        when {
            // Checked first, so with two items or fewer the only row keeps innerSpacing below.
            position in 0..1 -> {
                outRect.top = edgeSpacing
                outRect.bottom = innerSpacing
            }
            // Bottom row is the last item, plus the one before it when that one starts the row.
            // With 5 items only position 4 gets edgeSpacing below; with 6, both 4 and 5 do.
            position == itemCount - 1 || (position == itemCount - 2 && column == 0) -> {
                outRect.top = innerSpacing
                outRect.bottom = edgeSpacing
            }
            else -> {
                outRect.top = innerSpacing
                outRect.bottom = innerSpacing
            }
        }
    }
}
