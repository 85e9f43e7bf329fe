/*
 * Pins a vertical list to its bottom only while its items overflow the view, switching
 * LinearLayoutManager.stackFromEnd after each layout.
 */
package com.bp.healthtracker.ui.widget.torvimex

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BottomRecyclerView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet?,
) : RecyclerView(context, attr) {

    // Stack items from the end only when the content is scrollable, then lay out again
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Direction 1 checks toward the end and -1 toward the start; if either is possible, the
        // content overflows.
        val canScrollUp = canScrollVertically(1)
        val canScrollDown = canScrollVertically(-1)
        val shouldStack = canScrollUp || canScrollDown
        val currentStack = (layoutManager as? LinearLayoutManager)?.stackFromEnd
        if (currentStack != shouldStack) {
            (layoutManager as? LinearLayoutManager)?.stackFromEnd = shouldStack
            // The new stacking takes effect only on another layout, and the comparison above keeps
            // this from repeating on every pass.
            super.onLayout(changed, l, t, r, b)
        }
    }
}
