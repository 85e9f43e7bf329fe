package com.bp.healthtracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.anim.DateUtils
import com.bp.healthtracker.ui.view.openCustomDatePickDialog

/**
 * Shows when a record was taken; a tap opens the date and time pickers.
 */
class TimeSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var time = System.currentTimeMillis()

    /** Shows the current time until a record time is set. */
    fun initView() {
        setAddTime(System.currentTimeMillis())
    }

    fun setAddTime(time: Long) {
        this.time = time
        text = DateUtils.formatMillisWith(time, "yyyy MMM dd HH:mm")
    }

    /**
     * Shows [time]; a tap runs [onClick] and then lets the user pick another time, which is shown
     * and passed to [onSelect].
     */
    fun bind(time: Long, onSelect: (Any?) -> Any?, onClick: () -> Any?) {
        setAddTime(time)
        setOnClickListener {
            onClick()
            context.openCustomDatePickDialog(this.time) { picked ->
                setAddTime(picked)
                onSelect(picked)
            }
        }
    }
}
