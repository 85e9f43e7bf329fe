/*
 * Adds spacing around rows of the SleepFaqDetailActivity list, based on each row's view type
 * compared against DataType ordinals. Horizontal space goes to every row except the line-14, AD1
 * and recommend types. Vertical space goes to every row except links, images, the half line,
 * several ad types and the recommend variants.
 */
package com.bp.healthtracker.ui.activity.sleep

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bp.healthtracker.model.DataType
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SleepFaqDetailItemDecoration(
    private val activity: SleepFaqDetailActivity,
    private val spaceLeftAndRight: Int,
    private val spaceTopAndBottom: Int
) : RecyclerView.ItemDecoration() {


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The holder is looked up in the activity's own RecyclerView rather than in parent. A view
        // that is not held there, or a holder that is not a BaseViewHolder, gets no offsets at
        // all.
        val viewHolder = activity.binding.recyclerView.findContainingViewHolder(view)
        viewHolder?.let {
            if (viewHolder is BaseViewHolder) {
                // For example, a Data_Recommend row gets neither side nor top and bottom space, so
                // it spans the full width and sits flush against its neighbours.
                if (viewHolder.itemViewType != DataType.Data_Line_14.ordinal && DataType.AD1.ordinal!=viewHolder.itemViewType&&viewHolder.itemViewType!=DataType.Data_Recommend.ordinal) {
                    outRect.left = spaceLeftAndRight
                    outRect.right = spaceLeftAndRight
                }
            }
            if (viewHolder is BaseViewHolder) {
                if (
                    viewHolder.itemViewType != DataType.Data_Link.ordinal
                    &&viewHolder.itemViewType!=DataType.Data_Image.ordinal
                    &&viewHolder.itemViewType!=DataType.AD3.ordinal
                    &&viewHolder.itemViewType!=DataType.Data_Line_0_5.ordinal
                    &&viewHolder.itemViewType!=DataType.AD4.ordinal
                    &&viewHolder.itemViewType!=DataType.AD16.ordinal
                    &&viewHolder.itemViewType!=DataType.Data_Recommend_1.ordinal
                    &&viewHolder.itemViewType!=DataType.Data_Recommend_NoImage.ordinal
                    &&viewHolder.itemViewType!=DataType.Data_Recommend.ordinal
                    ) {
                    outRect.bottom = spaceTopAndBottom
                    outRect.top = spaceTopAndBottom
                }
            }

        }

    }
}
