package app.ui.pager

import android.app.Application
import android.content.Context
import android.view.View
import app.navigation.NavigatorItemView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * Bottom-bar items of the main screen: icon and text per tab. All lists follow the tab order; a
 * null text marks the slot without a page (under the add button), which gets an empty view.
 * A tap passes the tab index to [onTabClicked]. NavigatorItemView is a title view through
 * navigator.NavigatorItem, which extends IPagerTitleView.
 */
class IconTabAdapter(
    private val textResIdList: List<Int?>,
    private val textColorResIdList: List<Int?>,
    private val iconTintResIdList: List<Int?>,
    private val iconSizeList: List<Int?>,
    private val iconResIdList: List<Int?>,
    private val backgroundResIdList: List<Int?>,
    private val onTabClicked: (Int) -> Unit,
) : CommonNavigatorAdapter() {

    override fun getCount(): Int = textResIdList.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val textRes = textResIdList[index]
        if (textRes == null) {
            return EmptySlotView(context)
        }
        val item = NavigatorItemView(context.applicationContext as Application)
        item.setText(textRes)
        textColorResIdList[index]?.let { item.setTextColor(it) }
        item.setIcon(iconResIdList[index])
        item.setIconColor(iconTintResIdList[index])
        iconSizeList[index]?.let { item.setIconSize(it) }
        item.setBackground(backgroundResIdList[index])
        item.setOnClickListener { onTabClicked(index) }
        return item
    }

    override fun getIndicator(context: Context): IPagerIndicator? = null

    /** Keeps the place of a tab without a page; never selected. */
    private class EmptySlotView(context: Context) : View(context), IPagerTitleView {
        override fun onSelected(index: Int, totalCount: Int) {}
        override fun onDeselected(index: Int, totalCount: Int) {}
        override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {}
        override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {}
    }
}
