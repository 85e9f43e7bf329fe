package com.bp.healthtracker.ui.fragment.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Article cards of the home list: [spacing] on each side, so neighbouring cards are twice
 * [spacing] apart (the caller passes half of 12 dp).
 */
class HomeFragmentItemDecoration(
    private val fragment: HomeFragment,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spacing, spacing, spacing, spacing)
    }
}
