/*
 * Draws the top edge of the bottom bar as a straight line with a curved notch centred on the slot
 * of the NONE tab. It sizes each slot from the edge length, the bar's start margin and the number
 * of tabs.
 */
package app.dispatch

import android.view.ViewGroup
import com.bp.healthtracker.databinding.ActivityMainBinding
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath

/** Cuts a notch into the bottom bar above the slot of the NONE tab. */
class BottomBarEdgeTreatment(val activity: MainActivity) : EdgeTreatment() {
    override fun getEdgePath(length: Float, center: Float, depth: Float, shapePath: ShapePath) {
        val removedTabIndex = activity.tabs.indexOf(TrackerType.NONE)
        val activityMainBinding = activity.binding as ActivityMainBinding
        val layoutParams = activityMainBinding.bottomBar.getLayoutParams()
        val barMargin = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.marginStart else 0
        // Slots share the length minus both margins. With length 1000, margin 20 and 5 tabs, each
        // slot is 192 and the notch half-width is 134.4. With NONE at index 2, the notch runs from
        // 365.6 to 634.4 and is centred at 500.
        val item_width = (length - barMargin * 2) / activity.tabs.size
        val item_ports_width = 0.7f * item_width
        val removedItemLeft = removedTabIndex * item_width
        val barLayoutParams = (activity.binding as ActivityMainBinding).bottomBar.getLayoutParams()
        val marginStart = if (barLayoutParams is ViewGroup.MarginLayoutParams) barLayoutParams.marginStart else 0
        val itemPortLeft = item_width / 2f + (removedItemLeft + marginStart) - item_ports_width
        com.bumptech.glide.f.q("length:$length scrren:${com.bumptech.glide.e.l(activity)} center:$center")
        // The 38-unit offsets round the notch's shoulders going into and out of a depth of 38.
        shapePath.lineTo(itemPortLeft - 38.0f, 0.0f)
        shapePath.quadToPoint(itemPortLeft, 0.0f, itemPortLeft + 38.0f, 38.0f)
        val notchRight = 2.0f * item_ports_width + itemPortLeft
        shapePath.quadToPoint(itemPortLeft + item_ports_width, 1.4f * item_ports_width, notchRight - 38.0f, 38.0f)
        shapePath.quadToPoint(notchRight, 0.0f, 38.0f + notchRight, 0.0f)
        shapePath.lineTo(length, 0.0f)
    }
}
