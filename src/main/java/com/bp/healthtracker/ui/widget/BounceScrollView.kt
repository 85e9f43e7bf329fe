/*
 * Reports scrolling of a NestedScrollView. Every scroll change marks it as scrolling and posts a
 * BounceScrollRunnable. The first change of a burst also starts a settle coroutine, which runs
 * scrollSettleLoop and then clears scrolling. lastCheckTime and lastScrollY hold the sample that
 * loop starts from, and isSettling stops a second loop from starting while one is set. Detaching
 * cancels the loop and resets both flags.
 */
package com.bp.healthtracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import app.home.callbacks.HomeScrollListener
import app.medication.BounceScrollRunnable
import app.medication.scrollSettleLoop
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Scroll container of the home tab. It tells its listener when it starts scrolling and, once the
 * position has stayed the same for 500 ms, that it is idle again (see scrollSettleLoop).
 */
class BounceScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, attrs, defStyleAttr) {

    @JvmField
    var scrollStateListener: HomeScrollListener? = null

    var scrollListener: HomeScrollListener?
        get() = scrollStateListener
        set(value) {
            scrollStateListener = value
        }

    @JvmField
    var scrolling = false

    var isSettling = false
    var lastCheckTime = 0L
    var lastScrollY = 0f

    /**
     * SupervisorJob keeps a failed settle coroutine from cancelling the scope, so later scroll
     * bursts can still launch theirs.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var settleJob: Job? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrolling = true
        post(BounceScrollRunnable(this, 1))
        if (!isSettling) {
            isSettling = true
            lastCheckTime = System.currentTimeMillis()
            lastScrollY = scrollY.toFloat()
            settleJob = scope.launch {
                scrollSettleLoop(this@BounceScrollView)
                scrolling = false
            }
        }
    }

    override fun onDetachedFromWindow() {
        settleJob?.cancel()
        isSettling = false
        scrolling = false
        super.onDetachedFromWindow()
    }

}
