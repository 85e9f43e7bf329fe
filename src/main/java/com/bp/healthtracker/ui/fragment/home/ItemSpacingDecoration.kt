/*
 * Adds vertical spacing around the science article cards in the fragment's list and leaves ad
 * items without offsets; it reaches the list and the adapter through the HomeFragment it holds.
 */
package com.bp.healthtracker.ui.fragment.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 为首页科普Article卡片添加间距
 */
class ItemSpacingDecoration(
    val fragment: HomeFragment,
    val spacing: Int
) : RecyclerView.ItemDecoration() {
    /**
     * Returns without setting offsets when the binding is gone or the view is not in articleList.
     * isAdPosition receives the view type, and each non-ad card gets spacing above and below, so
     * neighbouring cards sit 2 × spacing apart.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val fragmentBinding = fragment.binding ?: return
        val holder = fragmentBinding.articleList.findContainingViewHolder(view) ?: return
        if (holder is BaseViewHolder) {
            val adapter = fragment.scienceAdapter
            if (!adapter.isAdPosition(holder.itemViewType)) {
                // 普通卡片上下都添加间距
                outRect.top = spacing
                outRect.bottom = spacing
            }
        }
    }
}
