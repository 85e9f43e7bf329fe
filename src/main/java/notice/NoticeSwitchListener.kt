/*
 * Switch listener for one notice-time row that records the new on/off state on the item and in the
 * adapter's list, saves the list through the activity, and, when switched on, lets
 * NoticeGuideDialog decide whether to show its guide.
 */
package notice

import android.widget.CompoundButton
import com.bp.healthtracker.model.NoticeTime
import com.bp.healthtracker.ui.adapter.NoticeTimeAdapter
import com.bp.healthtracker.ui.dialog.NoticeGuideDialog

class NoticeSwitchListener(private val noticeTime: NoticeTime,
                           private val adapter: NoticeTimeAdapter,
                           private val position: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        noticeTime.switch = isChecked
        // Without a helper, only the noticeTime object changes and nothing is saved.
        adapter.helper?.let {
            val items = it.adapter.data
            items[position].switch = isChecked
            // The cast requires the adapter's data to be an ArrayList at runtime.
            val itemList = it.adapter.data as ArrayList<NoticeTime>
            it.activity.saveNoticeTimes(itemList)

            if (isChecked) {
                NoticeGuideDialog.checkShowGuideMeasureOne(it.activity, it.activity.type)
            }
        }
    }
}
