/*
 * Sets item spacing for the SleepFaqFragment list by adapter position. When the fragment sits in
 * SleepFaqActivity, the first row's top and the last row's bottom get the larger spacing. Every
 * row gets spaceLeftAndRight on both sides.
 */
package com.bp.healthtracker.ui.activity.sleep

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dimen.dpToPx

class SleepFaqFragmentItemDecoration(
    private val fragment: SleepFaqFragment,
    private val spaceLeftAndRight: Int,
    private val spaceTopAndBottom: Int
) : RecyclerView.ItemDecoration() {


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val position: Int = layoutManager.getPosition(view)
        // Inside SleepFaqActivity, the list edges reuse the side spacing. For example, with the
        // fragment's 16 dp and 6 dp values, row 0 gets 16 dp above it and 6 dp below.
        if (position == 0) {
            if (fragment.mActivity is SleepFaqActivity) {
                outRect.top = spaceLeftAndRight
                outRect.bottom = spaceTopAndBottom
            } else {
                outRect.top = spaceTopAndBottom
                outRect.bottom = spaceTopAndBottom
            }
        } else if (position == fragment.adapter.itemCount - 1) {
            if (fragment.mActivity is SleepFaqActivity) {
                outRect.top = spaceTopAndBottom
                outRect.bottom = spaceLeftAndRight
            } else {
                outRect.top = spaceTopAndBottom
                outRect.bottom = spaceTopAndBottom
            }
        } else {
            outRect.top = spaceTopAndBottom
            outRect.bottom = spaceTopAndBottom
        }

        outRect.left = spaceLeftAndRight
        outRect.right = spaceLeftAndRight


        // This runs last and overrides the earlier bottom value, so the final row always ends with
        // 80 dp below it, whatever the host. A single-row list matches position 0 first and still
        // gets this.
        if (position == fragment.adapter.itemCount - 1) {
            outRect.bottom = fragment.dpToPx(80)
        }
    }
}
