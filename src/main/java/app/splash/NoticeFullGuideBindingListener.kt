/*
 * Forwards a click from another view to the Next button through performClick, so both views run
 * the Next button's own handler. Both branches do the same thing, whatever the index.
 */
package app.splash

import android.view.View
import com.bp.healthtracker.databinding.ActivityNoticeGuideFullBinding

class NoticeFullGuideBindingListener(private val binding: ActivityNoticeGuideFullBinding, private val index: Int) : Function1<Any,Unit>{
    override fun invoke(it: Any) {
        when (index) {
            0 -> {
                val itView = it as View?
                with(binding) {
                    tvNext.performClick()
                }
            }
            else -> {
                val itView = it as View?
                with(binding) {
                    tvNext.performClick()
                }
            }
        }

    }
}
