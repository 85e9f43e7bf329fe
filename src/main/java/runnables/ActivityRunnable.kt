package runnables

import com.bp.healthtracker.ui.activity.subscribe.SubscribeActivity

/**
 * Posted after a product row was tapped: redraws the rows so the new selectedIndex shows.
 */
class ActivityRunnable(private val activity: SubscribeActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.binding.rvProduct.adapter?.notifyDataSetChanged()
    }
}
