/*
 * Sets the spacing around items in the detail list by finding each view's holder and comparing its
 * view type with DataType ordinals. Horizontal insets go to every BaseViewHolder except the
 * Data_Line_14 and AD16 types. Vertical insets are left at zero for link, image, AD3, AD4,
 * Data_Line_0_5 and two recommend types, and for types the adapter reports as ad positions.
 */
package com.bp.healthtracker.ui.activity.news

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bp.healthtracker.model.DataType
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ScienceBaseDetailItemDecoration(
    private val activity: ScienceBaseDetailActivity,
    private val horizontalSpace: Int,
    private val verticalSpace: Int
) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Looks up the holder through the activity's own recyclerView rather than parent, so this
        // decoration relies on being attached to that list; a view with no holder gets no offsets.
        val holder = activity.binding.recyclerView.findContainingViewHolder(view)
        holder?.apply {
            if (this is BaseViewHolder && this.itemViewType != DataType.Data_Line_14.ordinal) {
                if (this is BaseViewHolder && this.itemViewType != DataType.AD16.ordinal) {
                    outRect.left = horizontalSpace
                    outRect.right = horizontalSpace
                }
            }
            if (this is BaseViewHolder) {
                if (this.itemViewType != DataType.Data_Link.ordinal && this.itemViewType != DataType.Data_Image.ordinal) {
                    if (this.itemViewType != DataType.AD3.ordinal && this.itemViewType != DataType.Data_Line_0_5.ordinal && this.itemViewType != DataType.AD4.ordinal) {
                        if (this.itemViewType != DataType.Data_Recommend_1.ordinal && this.itemViewType != DataType.Data_Recommend_NoImage.ordinal) {
                            // Skips only the vertical insets; any horizontal insets set above stay
                            // in place.
                            if (activity.adapter.isAdPosition(this.itemViewType)) {
                                return@apply
                            }
                            // Data_Recommend and every other remaining type get the same top and
                            // bottom spacing.
                            if (this.itemViewType == DataType.Data_Recommend.ordinal) {
                                outRect.top = verticalSpace
                                outRect.bottom = verticalSpace
                            } else {
                                outRect.top = verticalSpace
                                outRect.bottom = verticalSpace
                            }
                        }
                    }
                }
            }
        }
    }
}
