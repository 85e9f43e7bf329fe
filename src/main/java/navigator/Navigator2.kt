package navigator

/**
 * A tab indicator driven by a ViewPager: told of scrolling, selection and data changes.
 */
interface Navigator2 {
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int)

    fun onPageSelected(position: Int)

    fun onPageScrollStateChanged(state: Int)

    fun notifyDataSetChanged()
}
