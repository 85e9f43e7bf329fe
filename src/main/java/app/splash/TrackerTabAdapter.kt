/*
 * Supplies the tab strip of the tracker screen to a CommonNavigator. There is one title view per
 * entry in the activity's userAttributes, each showing that entry's title and clickable through
 * IndexedClickListener. A rounded line indicator marks the selected tab. getCount and getTitleView
 * read the same list, so the list must stay the same size while the navigator builds its views.
 */
package app.splash

import android.content.Context
import app.api.TrackerType
import app.navigation.TrackerTabTextView
import app.sleep.IndexedClickListener
import app.util.DimensionUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.ActivityTrackerBinding
import com.bp.healthtracker.ui.activity.TrackerActivity

class TrackerTabAdapter(
    private val activity: TrackerActivity,
    private val binding: ActivityTrackerBinding
) : net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return activity.userAttributes.size
    }

    override fun getTitleView(context: Context, index: Int): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView {
        return TrackerTabTextView(context).apply {
            // Each element is cast to TrackerType, and an element of any other type throws
            // ClassCastException.
            text = activity.getString((activity.userAttributes[index] as TrackerType).titleResId)

            textSize = DimensionUtils.dpToPx(activity, 18).toFloat()
            textColor = activity.resources.getColor(R.color.t1)
            clipColor = activity.resources.getColor(R.color.c5)
            // Horizontal padding is 12dp and vertical padding is 8dp, converted to pixels before
            // use.
            setPadding(
                DimensionUtils.dpToPx(activity, 12),
                DimensionUtils.dpToPx(activity, 8),
                DimensionUtils.dpToPx(activity, 12),
                DimensionUtils.dpToPx(activity, 8)
            )

            // The listener receives the binding, this tab's index and the constant 1. What the
            // click does with them is handled in IndexedClickListener.
            setOnClickListener(IndexedClickListener(
                binding,
                index,
                1
            ))
        }
    }

    override fun getIndicator(context: Context): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator {
        // The line is 30dp tall, and its corner radius is half the pixel height, which gives a
        // pill shape. Integer division is applied before the conversion to float, so a height of
        // 61px gives a radius of 30.
        val lineHeightPx = DimensionUtils.dpToPx(activity, 30)
        return net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context).apply {
            lineHeight = lineHeightPx.toFloat()
            roundRadius = (lineHeightPx / 2).toFloat()
            // A single colour is passed, so the indicator uses the same colour for every tab.
            setColors(activity.resources.getColor(R.color.c3))
        }
    }
}
