/*
 * Gives rows of four DataType ordinals (Data_Recommend, Data_Recommend_NoImage, AD4,
 * Data_Line_0_5) left and right offsets of spacing pixels. Every other row keeps zero offsets.
 */
package com.bp.healthtracker.ui.activity.news

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bp.healthtracker.model.DataType

class ReadNewsItemDecoration(
    private val activity: ReadNewsActivity,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // A view outside the activity's own list yields a null holder and gets no offset.
        activity.binding.recyclerView.findContainingViewHolder(view)?.let { holder ->
            val type = holder.itemViewType
            if (type == DataType.Data_Recommend.ordinal || type == DataType.Data_Recommend_NoImage.ordinal || type == DataType.AD4.ordinal || type == DataType.Data_Line_0_5.ordinal) {
                outRect.left = spacing
                outRect.right = spacing
            }
        }
    }
}
