package navigator

/**
 * A tab indicator driven by a ViewPager: told of scrolling, selection and data changes.
 */
interface PagerNavigator {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)

    fun notifyDataSetChanged()
}
