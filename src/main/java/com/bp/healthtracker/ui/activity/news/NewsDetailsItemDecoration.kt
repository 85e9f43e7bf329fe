/*
 * Sets the spacing of each row in the news detail list by its view type. Every BaseViewHolder row
 * except Data_Line_14 and AD4 gets spacingHorizontal on both sides. Recommend rows, Data_Line_0_5,
 * AD3 and AD4 get no vertical spacing. Other rows get spacingVertical above and below unless
 * isAdPosition accepts their view type, and Data_Line_14 gets it only below.
 */
package com.bp.healthtracker.ui.activity.news

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bp.healthtracker.databinding.ActivityNewsDetailsBinding
import com.bp.healthtracker.model.DataType
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NewsDetailsItemDecoration(
    private val activity: NewsDetailsActivity,
    private val spacingHorizontal: Int,
    private val spacingVertical: Int
) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The holder is looked up in the activity's contentRv, so a view outside that list gets
        // null and no offsets from this method.
        val holder =
            activity.binding.contentRv.findContainingViewHolder(view)
        holder?.let {
            if (it is BaseViewHolder) {
                if (it.itemViewType != DataType.Data_Line_14.ordinal && it.itemViewType != DataType.AD4.ordinal) {
                    outRect.left = spacingHorizontal
                    outRect.right = spacingHorizontal
                }
            }
            if (it is BaseViewHolder) {
                if (it.itemViewType == DataType.Data_Recommend.ordinal || it.itemViewType == DataType.Data_Recommend_NoImage.ordinal ||
                    it.itemViewType == DataType.Data_Line_0_5.ordinal || it.itemViewType == DataType.AD3.ordinal || it.itemViewType == DataType.AD4.ordinal
                ) {
                    outRect.top = 0
                    outRect.bottom = 0
                } else {
                    if (!activity.getAdapter().isAdPosition(it.itemViewType)) {
                        if (it.itemViewType != DataType.Data_Line_14.ordinal) {
                            // 上下间距
                            outRect.top = spacingVertical
                        }
                        outRect.bottom = spacingVertical
                    }
                }
            } else {
                outRect.top = 0
                outRect.bottom = 0
            }

        }
    }
}
