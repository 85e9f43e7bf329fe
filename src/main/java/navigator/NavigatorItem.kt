package navigator

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A bottom-bar item that a CommonNavigator can show as a title view: selection is passed on as
 * select()/deselect(), and the pager's scroll into and out of the item as scroll progress.
 */
interface NavigatorItem : IPagerTitleView {
    fun select()

    fun deselect()

    fun onScrollProgress(progress: Float, direction: Boolean)

    fun onScrollEnd(progress: Float, state: Boolean)

    override fun onSelected(index: Int, totalCount: Int) = select()

    override fun onDeselected(index: Int, totalCount: Int) = deselect()

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) =
        onScrollProgress(leavePercent, leftToRight)

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) =
        onScrollEnd(enterPercent, leftToRight)
}
