/*
 * Click handler for a notice-time row that works in two steps. The first instance (state 0) opens
 * a DateSelectDialog in hour-minute mode and passes a second instance (state 1) as its result
 * callback. The second instance takes the picked time in milliseconds, shows it in the row as
 * HH:mm, and replaces the list entry with a new NoticeTime that keeps the old switch value. It
 * then saves the list through the activity and checks whether the guide dialog should appear.
 * Which state a new instance gets is decided only by its constructor's parameter order.
 */
package notice

import androidx.appcompat.app.AppCompatActivity
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.DialogDateSelectBinding
import com.bp.healthtracker.model.NoticeTime
import com.bp.healthtracker.ui.adapter.NoticeTimeAdapter
import com.bp.healthtracker.ui.dialog.DateSelectDialog
import com.bp.healthtracker.ui.dialog.NoticeGuideDialog
import com.bumptech.glide.f
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.frame.mvvm.base.fragment.BaseVbBottomSheetDialogFragment
import app.anim.DateUtils
import app.dialog.DatePickerType

class NoticeTimeLambda: (Any?) -> Unit {
    // 0: opens the time picker on click, 1: applies the picked time
    private val state: Int
    private val noticeTime: NoticeTime
    private val adapter: NoticeTimeAdapter
    private val holder: BaseViewHolder
    private val position: Int

    constructor(noticeTime: NoticeTime,
                adapter: NoticeTimeAdapter, holder: BaseViewHolder, position: Int) {
        state = 0
        this.noticeTime = noticeTime
        this.adapter = adapter
        this.holder = holder
        this.position = position
    }

    /**
     * Here the holder comes before the adapter, and this order is what selects state 1.
     */
    constructor(noticeTime: NoticeTime, holder: BaseViewHolder, adapter: NoticeTimeAdapter, position: Int) {
        state = 1
        this.noticeTime = noticeTime
        this.holder = holder
        this.adapter = adapter
        this.position = position
    }

    override fun invoke(argument: Any?) {
        when (state) {
            0 -> {
                f.q("NoticeTimeAdapter click ${noticeTime.time}")
                val timeDialog: BaseVbBottomSheetDialogFragment<DialogDateSelectBinding> = DateSelectDialog(
                    noticeTime.time, DatePickerType.Time_HHMM,
                    NoticeTimeLambda(noticeTime, holder, adapter, position))
                // Requires the adapter's context to be an AppCompatActivity, otherwise the cast
                // throws.
                timeDialog.showDialog((adapter.context as AppCompatActivity).supportFragmentManager)
            }
            else -> {
                // The dialog must pass a Long; any other type makes this cast throw.
                val time = argument as Long
                noticeTime.time = time
                holder.setText(R.id.tv_time, DateUtils.formatMillisWith(time, "HH:mm"))
                adapter.helper?.let {
                    val items = it.adapter.data
                    // A fresh NoticeTime is stored, so the entry keeps the switch state already in
                    // the list rather than the one on noticeTime.
                    items[position] = NoticeTime(time = time, switch = items[position].switch)

                    val itemList = it.adapter.data as ArrayList<NoticeTime>
                    it.activity.saveNoticeTimes(itemList)
                    // Unlike the switch listener, this guide check runs on every time change.
                    NoticeGuideDialog.checkShowGuideMeasureOne(it.activity, it.activity.type)
                }
            }
        }
    }
}
