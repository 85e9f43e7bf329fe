/*
 * Supplies objects for the sleep FAQ detail screen. Mode 0 returns the SleepArticles parcelable
 * passed under the "data" intent extra, or null when that extra is absent. Any other mode builds
 * and returns the list adapter. Building the adapter also wires it into the activity's
 * RecyclerView. Because addItemDecoration adds to the decorations already there, a second call in
 * that mode stacks another decoration.
 */
package app.sleep

import com.bp.healthtracker.ui.adapter.BaseDataAdapter
import android.view.View
import android.view.ViewGroup
import app.util.DimensionUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.network.entity.resp.SleepArticles
import com.bp.healthtracker.ui.activity.sleep.SleepFaqDetailActivity
import com.bp.healthtracker.ui.activity.sleep.SleepFaqDetailItemDecoration as SleepFaqItemDecoration

class SleepFaqDetailProvider(val activity: SleepFaqDetailActivity, val mode: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                return activity.intent.getParcelableExtra<SleepArticles>("data")
            }
            else -> {
                val adapter = SleepArticleAdapter()
                adapter.addChildClickViewIds(R.id.cl_item)
                // Each DataType ordinal is mapped to the layout used for rows of that type.
                adapter.registerItemType(DataType.Data.ordinal, R.layout.item_science_detail_content)
                adapter.registerItemType(DataType.Head.ordinal, R.layout.item_sleep_faq_desc_head)
                adapter.registerItemType(DataType.Data_Recommend.ordinal, R.layout.item_sleep_faq_recomend)
                adapter.registerItemType(DataType.Data_Line_14.ordinal, R.layout.item_news_details_line)
                adapter.registerItemType(DataType.Data_Line_0_5.ordinal, R.layout.item_news_details_line_0_5)

                activity.binding.recyclerView.adapter = adapter
                val recyclerView = activity.binding.recyclerView
                BaseDataAdapter.registerCheckADShow(adapter, recyclerView)

                val spacing = DimensionUtils.dp2px(activity, 14)
                // Integer division rounds down, so if dp2px returns 21, the half spacing is 10.
                val halfSpacing = spacing / 2
                activity.binding.recyclerView.addItemDecoration(SleepFaqItemDecoration(activity, spacing, halfSpacing))

                val res = View(activity)
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for the width. The 50dp height adds
                // empty space below the last item.
                val layoutParams = ViewGroup.LayoutParams(-2, DimensionUtils.dp2px(activity, 50))
                res.layoutParams = layoutParams
                adapter.addFooterView(res)

                adapter.setOnItemChildClickListener(PaidEventHandler(1, adapter, activity))
                return adapter
            }
        }
    }
}
