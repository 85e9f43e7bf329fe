package app.itemclick

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.bloodglucose.detail.BloodGlucoseSource
import app.heartrate.details.MeasureSource
import app.pressure.AddSource
import com.bp.healthtracker.model.DataType
import com.bp.healthtracker.model.NewsShowSource
import com.bp.healthtracker.model.PressureBean
import com.bp.healthtracker.model.ScienceBean
import com.bp.healthtracker.ui.activity.bloodglucose.BloodGlucoseRecordDetailsActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateHistoryActivity
import com.bp.healthtracker.ui.activity.heartrate.HeartRateRecordDetailsActivity
import com.bp.healthtracker.ui.activity.news.ScienceBaseDetailActivity
import com.bp.healthtracker.ui.activity.pressure.AddPressureActivity
import com.bp.healthtracker.ui.activity.pressure.PressureHistoryActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import details.OpenFrom
import notice.BloodGlucoseListItem
import notice.HeartRateListItem

/**
 * Row taps of the record and article lists; [kind] names the list, [host] is its screen.
 * A record row opens that record for editing, an article row opens the article, the "More" row of
 * the pressure and heart-rate record lists opens that history; ad rows and other rows do nothing.
 * Kinds: 9/10 blood glucose (history screen / record tab), 12/13/24 heart rate (main tab / record
 * tab / history screen), 18 home articles, 20 blood pressure tab.
 */
class AdapterItemClick(
    private val kind: Int,
    private val adapter: BaseQuickAdapter<*, *>,
    private val host: Any
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.data.getOrNull(position) ?: return
        val activity = (host as? Fragment)?.activity as? AppCompatActivity ?: host as? AppCompatActivity ?: return
        when (kind) {
            9, 10 -> {
                val entity = (item as BloodGlucoseListItem).entity ?: return
                BloodGlucoseRecordDetailsActivity.startBloodGlucoseRecordDetailsActivityByDataId(
                    activity, entity.cid, BloodGlucoseSource.MAIN
                )
            }
            12, 13, 24 -> {
                if ((item as HeartRateListItem).type == DataType.More) {
                    HeartRateHistoryActivity.startHeartRateHistoryActivity(activity, MeasureSource.LIST_BOTTOM_MORE)
                    return
                }
                val entity = (item as HeartRateListItem).entity ?: return
                HeartRateRecordDetailsActivity.startHeartRateRecordDetailsActivityByDataId(activity, entity.cid, OpenFrom.LIST)
            }
            18 -> {
                val bean = item as ScienceBean
                if (bean.type != DataType.Data) return
                val article = bean.articles ?: return
                ScienceBaseDetailActivity.start(activity, article, NewsShowSource.Home)
            }
            20 -> {
                val bean = item as PressureBean
                if (bean.type == DataType.More) {
                    PressureHistoryActivity.start(activity)
                    return
                }
                val entity = bean.blood ?: return
                AddPressureActivity.start(activity, AddSource.Tracker, entity)
            }
        }
    }
}
