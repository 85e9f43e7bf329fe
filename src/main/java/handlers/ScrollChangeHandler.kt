package handlers

import android.graphics.Rect
import androidx.core.widget.NestedScrollView
import app.dispatch.AdVisibilityListener
import app.evtevex.AdHelper
import com.ads.base.model.NativeViewType
import com.bp.healthtracker.databinding.ActivityGenderSelectVerBinding
import com.bp.healthtracker.ui.activity.GenderSelectVerActivity

/**
 * Scroll listeners keyed by [kind]. Kind 6 (age page): once the native ad slot has scrolled into
 * view, its ad is requested, once (the slot's tag marks the request).
 */
class ScrollChangeHandler(
    val kind: Int,
    val target: Any?,
    val host: Any?,
) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        when (kind) {
            6 -> {
                val binding = target as ActivityGenderSelectVerBinding
                val slot = binding.viewAd.rlAd
                if (slot.tag == true) return
                if (!binding.viewAd.root.getLocalVisibleRect(Rect())) return
                slot.tag = true
                AdHelper.showNativeMix(
                    slot,
                    NativeViewType.Native1,
                    "Age_Select",
                    AdVisibilityListener(11, binding, host as GenderSelectVerActivity)
                )
            }
        }
    }
}
