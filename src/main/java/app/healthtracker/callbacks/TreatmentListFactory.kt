/*
 * Builds parts of the treatment list screen on demand, with action choosing what is returned as
 * Any?. The choices are the adapter with its click wiring and an optional native ad header, the
 * binding for the empty-state view, layout params for a small square view, or a hidden image view.
 * Callers must cast the result to the type their action returns.
 */
package app.healthtracker.callbacks

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import app.dispatch.AdVisibilityListener
import app.util.DimensionUtils
import com.ads.base.model.NativeViewType
import com.bp.healthtracker.databinding.LayoutEmptyMedicationReminderBinding
import com.bp.healthtracker.databinding.LayoutNative1NoBgPlaceholderBinding
import com.bp.healthtracker.db.entity.ColorStyle
import com.bp.healthtracker.ui.activity.medication.TreatmentListActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import app.evtevex.AdHelper

class TreatmentListFactory(private val activity: TreatmentListActivity, private val action: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (action) {
            0 -> {
                val adapter = activity.RvAdapter()
                // These are two separate listener instances, but both route item taps and child
                // taps to the same activity handler.
                adapter.setOnItemClickListener(TreatmentAdapterItemListener(activity, adapter))
                adapter.setOnItemChildClickListener(TreatmentAdapterItemListener(activity, adapter))
                // The ad header is added only when AdHelper allows the MR_List_1 native slot;
                // otherwise the adapter has no header.
                if (AdHelper.shouldShowNative("MR_List_1")) {
                    val b = LayoutNative1NoBgPlaceholderBinding.inflate(activity.getLayoutInflater())
                    adapter.addHeaderView(b.root)
                    // The background fades from top to bottom, from the style's second color to 0,
                    // which is fully transparent.
                    val gd = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(ColorStyle.STYLE_4.secondColor, 0))
                    b.viewBg.setBackground(gd)
                    val clp = b.clContent.getLayoutParams() as ViewGroup.MarginLayoutParams
                    clp.topMargin = DimensionUtils.dpToPx(activity, 12)
                    b.clContent.setLayoutParams(clp)
                    AdHelper.showNativeMix(b.rlAd, NativeViewType.Native1, "MR_List_1", AdVisibilityListener(2, b, activity))
                }
                return adapter
            }
            1 -> {
                return LayoutEmptyMedicationReminderBinding.bind(activity.binding.vsEmpty.inflate())
            }
            2 -> {
                // A 46dp square with a 10dp right margin and no other margins.
                return LinearLayout.LayoutParams(DimensionUtils.dpToPx(activity, 46), DimensionUtils.dpToPx(activity, 46)) .apply { setMargins(0, 0, DimensionUtils.dpToPx(activity, 10), 0) }
            }
            else -> {
                // The view starts gone, has 12dp padding on every side, and on tap runs action 3,
                // the edit-mode toggle.
                return AppCompatImageView(activity).apply { visibility = View.GONE; val padding = DimensionUtils.viewDpToPx(this, 12); setPadding(padding, padding, padding, padding); setOnClickListener(TreatmentListClickListener(activity, 3)) }
            }
        }
    }
}
