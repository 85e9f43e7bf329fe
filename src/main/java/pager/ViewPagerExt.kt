/*
 * Extension shortcuts that forward a ViewPager2 to the matching ViewPager2Ext helpers, so call
 * sites read as pager methods.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.ui.pager.ViewPager2Ext

fun ViewPager2.initFragmentPager(
    fragment: Fragment,
    fragments: List<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager2 = ViewPager2Ext.initFragmentPager(this, fragment, fragments, isUserInputEnabled)

fun ViewPager2.scaleRecyclerTouchSlop() {
    ViewPager2Ext.scaleRecyclerTouchSlop(this)
}
