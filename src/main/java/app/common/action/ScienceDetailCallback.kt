/*
 * Gives ScienceBaseDetailActivity a zero-argument callback whose behaviour depends on `mode`. Mode
 * 0 closes the screen, using the shared-element exit when the class-level isTransition flag is
 * set, and otherwise setting RESULT_OK and finishing. Any other mode builds the recycler adapter
 * and attaches it to the binding's list. It registers the ad-visibility check, a spacing
 * decoration, a 50dp footer and a child-click handler, then returns the adapter. Mode 0 returns
 * Unit.
 */
package app.common.action

import com.bp.healthtracker.databinding.ActivityScienceDescBinding
import com.bp.healthtracker.ui.activity.news.ScienceBaseDetailActivity
import com.bp.healthtracker.ui.activity.news.ScienceBaseDetailItemDecoration
import com.bp.healthtracker.ui.adapter.BaseDataAdapter
import com.bp.healthtracker.ui.adapter.ScienceDetailAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.background.jobs.ClickActionHandler
import app.util.DimensionUtils

class ScienceDetailCallback(val activity: ScienceBaseDetailActivity, val mode: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                // isTransition is read from the activity class rather than from this instance, so
                // the same value applies to every instance.
                if (ScienceBaseDetailActivity.isTransition) {
                    activity.finishAfterTransition()
                } else {
                    // Only this branch sets a result; the transition branch finishes without
                    // setting one.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
            else -> {
                val adapter = ScienceDetailAdapter()
                (activity.binding as ActivityScienceDescBinding).recyclerView.adapter = adapter
                val list = (activity.binding as ActivityScienceDescBinding).recyclerView
                // registerCheckADShow is called after the adapter has been attached, and it
                // receives both the adapter and the recycler view.
                BaseDataAdapter.registerCheckADShow(adapter, list)
                val sizeClose = DimensionUtils.dp2px(activity, 14)
                // Integer division truncates the half spacing; for example, 42 px gives 21 px and
                // 35 px gives 17 px.
                val sizeClose1 = sizeClose / 2

                val decoration = ScienceBaseDetailItemDecoration(
                    activity, sizeClose, sizeClose1
                )
                (activity.binding as ActivityScienceDescBinding).recyclerView.addItemDecoration(decoration)
                // itemSpace is given the same half value as the decoration, so the adapter and the
                // decoration use matching spacing.
                adapter.itemSpace = sizeClose1

                val footerView = View(activity)
                // The footer is an empty view with a fixed 50dp height, which adds blank space
                // after the last item.
                val layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    DimensionUtils.dp2px(
                        activity,
                        50
                    )
                )
                footerView.layoutParams = layoutParams
                adapter.addFooterView(footerView)
                adapter.setOnItemChildClickListener(ClickActionHandler(25, adapter, activity))
                // The configured adapter is returned to the caller only in this branch.
                return adapter
            }
        }
        return Unit
    }
}
