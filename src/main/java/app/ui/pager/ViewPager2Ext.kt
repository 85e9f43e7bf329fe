package app.ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/** Fragment pagers on ViewPager2. */
object ViewPager2Ext {

    /** Shows [fragments] as the pages of [viewPager], owned by [activity]. */
    @JvmStatic
    fun initPager(
        viewPager: ViewPager2,
        activity: FragmentActivity,
        fragments: List<Fragment>,
        isUserInputEnabled: Boolean = true
    ): ViewPager2 {
        viewPager.isUserInputEnabled = isUserInputEnabled
        viewPager.adapter = object : FragmentStateAdapter(activity) {
            override fun createFragment(position: Int): Fragment = fragments[position]
            override fun getItemCount(): Int = fragments.size
        }
        return viewPager
    }

    /** Shows [fragments] as the pages of [viewPager], as children of [fragment]. */
    @JvmStatic
    fun initFragmentPager(
        viewPager: ViewPager2,
        fragment: Fragment,
        fragments: List<Fragment>,
        isUserInputEnabled: Boolean = true
    ): ViewPager2 {
        viewPager.isUserInputEnabled = isUserInputEnabled
        viewPager.adapter = object : FragmentStateAdapter(fragment) {
            override fun createFragment(position: Int): Fragment = fragments[position]
            override fun getItemCount(): Int = fragments.size
        }
        return viewPager
    }

    /**
     * Makes horizontal swipes need four times the usual travel, so vertical lists inside the pages
     * scroll without flipping the page.
     */
    @JvmStatic
    fun scaleRecyclerTouchSlop(viewPager: ViewPager2) {
        try {
            val recyclerView = viewPager.getChildAt(0) as? RecyclerView ?: return
            val field = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            field.isAccessible = true
            field.set(recyclerView, (field.get(recyclerView) as Int) * 4)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

fun ViewPager2.initPager(
    activity: FragmentActivity,
    fragments: List<Fragment>,
    isUserInputEnabled: Boolean = true
): ViewPager2 = ViewPager2Ext.initPager(this, activity, fragments, isUserInputEnabled)
