/*
 * Binds hour slots as "hour:00" labels and highlights the one at selectedPosition with the c5
 * background and white text; every other row gets a transparent background with t1 text.
 */
package app.medication

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bp.healthtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Adapter for the small time-of-day slots. Tracks the selected slot so its
 * background switches to [R.color.c5] with white text.
 */
class TimeSlotAdapter(layoutResId: Int, data: MutableList<Pair<*, *>>?) :
    BaseQuickAdapter<Pair<*, *>, BaseViewHolder>(layoutResId, data) {
    /**
     * Starts at 0, so the first slot shows as selected before any choice is made. It is read only
     * during binding, so rows must be rebound to show a change.
     */
    var selectedPosition: Int = 0
    override fun convert(holder: BaseViewHolder, item: Pair<*, *>) {
        val timeEntity = item.first
        val tvTime: TextView = holder.getView(R.id.tv_time)
        // There is no zero-padding: a first value of 8 shows as "8:00".
        tvTime.text = "${timeEntity}:00"
        if (holder.adapterPosition == selectedPosition) {
            tvTime.setBackgroundColor(ContextCompat.getColor(context, R.color.c5))
            tvTime.setTextColor(Color.WHITE)
        } else {
            tvTime.setBackgroundColor(Color.TRANSPARENT)
            tvTime.setTextColor(ContextCompat.getColor(context, R.color.t1))
        }
    }
}
