/*
 * Handles taps on the water reminder time list. A tap on a child view flips that time's on flag,
 * redraws the row and saves the adapter's whole list. A tap on the row opens the activity's time
 * picker for that item and position.
 */
package app.treatment.action

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import android.view.View
import com.bp.healthtracker.model.DrinkWaterTime
import com.bp.healthtracker.ui.activity.water.WaterSetActivity
import com.bp.healthtracker.ui.viewmodel.WaterSetViewModel
import com.chad.library.adapter.base.BaseQuickAdapter

class WaterTimeClickListener(
    val adapter: WaterSetActivity.DrinkWaterTimeAdapter,
    val activity: WaterSetActivity
) : OnItemChildClickListener, OnItemClickListener {
    override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data.get(position) as DrinkWaterTime
        item.isOn = !item.isOn
        baseQuickAdapter.notifyItemChanged(position)
        val viewModel = activity.viewModel
        // The whole list is saved, not just the changed item, using the adapter's data after the
        // flip.
        WaterSetViewModel.saveWaterTimes(adapter.data)
    }

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.data.get(position) as DrinkWaterTime
        activity.showPickTimeDialog(item, position)
    }
}
