package notice

import android.view.View
import com.ads.base.model.NativeViewType
import com.ads.base.model.Platform
import com.ads.base.model.ShowType
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.adapter.BaseDataAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import ads.listener.DefaultAdListener

/**
 * Listener for a native ad shown in a list row of [BaseDataAdapter] (see BaseDataAdapter.showAd).
 * The row's placeholder is hidden once the ad is on screen; when the request ends with nothing
 * shown, the row is collapsed so no empty slot stays in the list.
 */
class AdShowCallback(
    val placeId: String,
    val viewHolder: BaseViewHolder,
    val nativeViewType: NativeViewType,
    val adapter: BaseDataAdapter<*, *>,
    val position: Int
) : DefaultAdListener() {

    private var shown = false

    private fun hidePlaceholder() {
        viewHolder.getViewOrNull<View>(R.id.placeholderAd)?.visibility = View.GONE
    }

    override fun onShow(type: ShowType?) {
        shown = true
        hidePlaceholder()
    }

    override fun onRevenue(platform: Platform, type: ShowType?, revenue: Double) {
        shown = true
        hidePlaceholder()
    }

    /** Ready while the row is still bound to the same adapter position. */
    override fun isReady(): Boolean {
        val current = viewHolder.bindingAdapterPosition
        return current == position || current == androidx.recyclerview.widget.RecyclerView.NO_POSITION
    }

    override fun onComplete() {
        if (shown) return
        hidePlaceholder()
        val item = viewHolder.itemView
        item.layoutParams = item.layoutParams?.apply { height = 0 }
        item.visibility = View.GONE
    }
}
