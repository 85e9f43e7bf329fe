/*
 * Sets the spacing of the result screen's science list: every item gets itemSpace on its left and
 * right, and items whose view type is not DataType.AD1 also get itemVerticalSpace above and below.
 */
package com.bp.healthtracker.ui.activity.result

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bp.healthtracker.model.DataType
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MeasureItemDecoration(
    private val activity: MeasureResultActivity,
    private val itemSpace: Int,
    private val itemVerticalSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The holder is found through the activity's recyclerScience, not parent, so when no
        // holder is found or it is not a BaseViewHolder, only the horizontal insets are set.
        val rv = activity.binding.recyclerScience
        val vh = rv?.findContainingViewHolder(view)
        if (vh != null && vh is BaseViewHolder) {
            if (vh.itemViewType != DataType.AD1.ordinal) {
                outRect.top = itemVerticalSpace
                outRect.bottom = itemVerticalSpace
            }
        }
        outRect.right = itemSpace
        outRect.left = itemSpace
    }
}
