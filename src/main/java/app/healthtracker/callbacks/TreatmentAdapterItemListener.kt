/*
 * Sends both whole-item taps and taps on an item's child views to the activity's onItemClick, with
 * the stored adapter and the position, so both kinds of tap get the same handling. The adapter and
 * view arguments passed by the library are not used.
 */
package app.healthtracker.callbacks

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import android.view.View
import com.bp.healthtracker.ui.activity.medication.TreatmentListActivity
import com.chad.library.adapter.base.BaseQuickAdapter

class TreatmentAdapterItemListener(private val activity: TreatmentListActivity, private val adapter: TreatmentListActivity.RvAdapter) : OnItemChildClickListener, OnItemClickListener {
    override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        activity.onItemClick(adapter, i)
    }
    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        activity.onItemClick(adapter, i)
    }
}
