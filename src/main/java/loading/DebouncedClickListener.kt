/*
 * Runs a click action only when the gap since the last accepted click, kept in a shared LongRef,
 * reaches the interval, goes backwards or is zero.
 */
package loading

import android.view.View
import kotlin.jvm.internal.Ref

class DebouncedClickListener(
    private val lastClickTime: Ref.LongRef,
    private val intervalMillis: Long,
    private val action: (View) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        val now = System.currentTimeMillis()
        // 既要允许在系统时间发生回拨时恢复点击，也要过滤极短时间内的连击
        if (lastClickTime.element == 0L || now - lastClickTime.element <= 0 || now - lastClickTime.element >= intervalMillis) {
            // For example, with an interval of 500 and a last click at 1000, a click at 1300 is
            // dropped and a click at 1500 runs.
            lastClickTime.element = now
            action(v)
        }
    }
}
