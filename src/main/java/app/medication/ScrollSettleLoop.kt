package app.medication

import com.bp.healthtracker.ui.widget.BounceScrollView
import kotlinx.coroutines.delay

/**
 * Settle loop for [BounceScrollView]: while the view is settling, samples the
 * scroll position every 500ms. Once the position stops changing the settling
 * flag is cleared and runnable mode 0 is posted, otherwise mode 1 is posted.
 */
internal suspend fun scrollSettleLoop(view: BounceScrollView) {
    while (true) {
        if (!view.isSettling) return

        val now: Long = System.currentTimeMillis()
        // Time since the last sample; it is refreshed only when a sample is taken.
        val idle = now - view.lastCheckTime
        // keep polling until more than 500ms have passed since the last check
        if (idle <= 500) continue

        val curScrollY = view.scrollY
        view.lastCheckTime = System.currentTimeMillis()
        val newScrollY = curScrollY.toFloat()

        // Exact float equality: the position counts as settled only if it is identical to the
        // sample taken on the previous pass.
        if (newScrollY - view.lastScrollY == 0.0f) {
            view.isSettling = false
            try { view.post(BounceScrollRunnable(view, 0)) } catch (e: Exception) {}
        } else {
            try { view.post(BounceScrollRunnable(view, 1)) } catch (e: Exception) {}
        }

        // Store the sample only after comparing it, so the next pass compares against this one.
        view.lastScrollY = newScrollY
        delay(500L)
    }
}
