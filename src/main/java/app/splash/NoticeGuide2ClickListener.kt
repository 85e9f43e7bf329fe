/*
 * Redirects a click to the Next button with performClick, so the Next button's handler does the
 * work. Both branches behave the same, whatever the index.
 */
package app.splash

import android.view.View
import com.bp.healthtracker.databinding.ActivityNoticeGuide2Binding

class NoticeGuide2ClickListener(private val binding: ActivityNoticeGuide2Binding, private val index: Int) : Function1<Any,Unit>{
    override fun invoke(it: Any) {
        when (index) {
            0 -> {
                val itView = it as View?
                with(binding) {
                    binding.tvNext.performClick()
                }
            }

            else -> {
                val itView = it as View?
                with(binding) {
                    binding.tvNext.performClick()
                }
            }

        }
    }
}
