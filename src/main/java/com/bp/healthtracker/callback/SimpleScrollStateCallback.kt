package com.bp.healthtracker.callback

import androidx.recyclerview.widget.RecyclerView
import visibility.AdVisibilityChecker

/**
 * Scroll listener for ad lists: reports each vertical scroll step (dy) to onScrolled and, once the
 * list comes to rest, lets the checker fill the ad rows now visible.
 */
object SimpleScrollStateCallback {

    @JvmStatic
    fun newScrollCallback(checker: AdVisibilityChecker, onScrolled: (Int) -> Unit): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) checker.check()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                onScrolled(dy)
            }
        }
    }
}
