package app.healthtracker.callbacks

import android.view.View
import com.bp.healthtracker.ui.activity.medication.TreatmentListActivity
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Both callbacks pass the position to onItemClick, so both kinds of click behave the same.
 */
class TreatmentAdapterItemListener(private val activity: TreatmentListActivity, private val adapter: TreatmentListActivity.RvAdapter) : o5.b_2, o5.a_2 {
    override fun c(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        activity.onItemClick(adapter, i)
    }
    override fun f(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        activity.onItemClick(adapter, i)
    }
}
