/*
 * Gives a MagicIndicator CommonNavigator one tab title per string resource id in dataList, plus
 * one rounded line indicator. Each title is a TrackerTabTextView colored from colorStyle. Each
 * carries an IndexedClickListener built with the binding, its own position and kind 4, so a tap is
 * routed by index. getCount reads dataList.size directly, so titles and pages stay in step only
 * while the list matches the pages.
 */
package app.home.callbacks

import style.TabColorStyle
import android.content.Context
import com.bp.healthtracker.databinding.FragmentRealtimeInfoBinding
import com.bp.healthtracker.ui.fragment.home.RealTimeInfoFragment
import app.navigation.TrackerTabTextView
import app.sleep.IndexedClickListener
import app.util.DimensionUtils
import java.util.ArrayList

// Tab adapter of RealTimeInfoFragment; colorStyle holds (clip color, line color, text color) resources.
class RealTimeTabAdapter(
    val dataList: ArrayList<Int>,
    val fragment: RealTimeInfoFragment,
    val colorStyle: TabColorStyle,
    val binding: FragmentRealtimeInfoBinding,
) : net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
    override fun getCount(): Int = dataList.size

    override fun getTitleView(context: Context, index: Int): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView {
        val simplePagerTitleView = TrackerTabTextView(context).apply {
            // Each entry of dataList is a string resource id resolved through the fragment, which
            // must still be attached.
            setText(fragment.getString(dataList.get(index)))
            textSize = DimensionUtils.dpToPx(this, 18).toFloat()

            setTextColor(resources.getColor(colorStyle.textColor))
            setClipColor(resources.getColor(colorStyle.clipColor))

            setPadding(
                DimensionUtils.dpToPx(this, 12), DimensionUtils.dpToPx(this, 8),
                DimensionUtils.dpToPx(this, 12), DimensionUtils.dpToPx(this, 8)
            )
            setOnClickListener(
                IndexedClickListener(
                    binding,
                    index,
                    4
                )
            )
        }
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator {
        val pagerIndicator = net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context).apply {
            // The 30 dp value is converted once and used for both height and corner radius; for
            // example, at 3x density it is 90 px, so the radius is 45 px and the line ends are
            // fully round.
            val dpToPx = DimensionUtils.dpToPx(this, 30)
            lineHeight = dpToPx.toFloat()
            roundRadius = (dpToPx / 2).toFloat()
            // The line color comes from colorStyle.indicatorColor, one color for every tab.
            setColors(resources.getColor(colorStyle.indicatorColor))
        }
        return pagerIndicator
    }
}
