/*
 * Shows three sleep-music categories as tabs above a swipeable pager, with one list fragment per
 * category. initView builds a CommonNavigator tab bar and the pager pages from the same fixed
 * list, so tab i and page i always match. Every pager callback is forwarded to the indicator so
 * the tabs follow swipes. newInstance stores an optional starting category in the arguments, and
 * `category` reads it lazily to pick the first page shown.
 */
package com.bp.healthtracker.ui.activity.sleep

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.bp.healthtracker.databinding.FragmentSleepMusicBinding
import com.bp.healthtracker.network.entity.resp.MusicCategory
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.base.BaseFragment
import com.frame.mvvm.base.viewmodel.BaseViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import pager.initFragmentPager
import pager.scaleRecyclerTouchSlop
import app.sleep.CommonNavigatorAdapter as MusicCategoryNavigatorAdapter

class SleepMusicFragment : BaseFragment<BaseViewModel, FragmentSleepMusicBinding>() {
    /**
     * Null when no category was passed, since newInstance stores null under the same key.
     */
    val category by lazy {
        arguments?.getSerializable("category") as MusicCategory?
    }

    override fun initView(savedInstanceState: Bundle?) {
        val categories = arrayListOf(MusicCategory.SOOTHING, MusicCategory.ASMR, MusicCategory.NOISE)
        binding?.apply {
            indicator.apply {
                // Only inside MainActivity is the indicator background cleared to transparent;
                // other hosts keep the layout's background.
                if (this@SleepMusicFragment.context is MainActivity) {
                    setBackgroundColor(android.graphics.Color.TRANSPARENT)
                }
            }
            val commonNavigator = CommonNavigator(mActivity)
            // The same host check switches adjust mode off inside MainActivity and on everywhere
            // else.
            commonNavigator.isAdjustMode = commonNavigator.context !is MainActivity
            // The adapter gets the same categories list that builds the pages below, so tab titles
            // stay in page order.
            val adapter =
                MusicCategoryNavigatorAdapter(
                    categories,
                    this,
                    0,
                    commonNavigator
                )
            commonNavigator.adapter = adapter
            indicator.navigator = commonNavigator
            // map keeps the order of categories, so page 0 is SOOTHING, 1 is ASMR and 2 is NOISE.
            val fragmentList = categories.map {
                SleepMusicListFragment.newInstance(it)
            }
            vp.apply {
                scaleRecyclerTouchSlop()
                // A limit equal to the page count (3) keeps every category page alive, so
                // switching tabs does not rebuild a list.
                offscreenPageLimit = fragmentList.size
                initFragmentPager(this@SleepMusicFragment, ArrayList(fragmentList))
                // ViewPager2 does not drive the MagicIndicator by itself, so scroll state, offsets
                // and selection are each passed on by hand.
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        indicator.onPageScrollStateChanged(state)
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }

                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        indicator.onPageSelected(position)
                    }
                })
                // With no category the pager stays on page 0; for example ASMR gives indexOf 1 and
                // opens the second tab.
                category?.let {
                    currentItem = categories.indexOf(it)
                }
            }
        }
    }

    companion object {

        /**
         * A null category is still written to the bundle, and it reads back as null.
         */
        fun newInstance(category: MusicCategory? = null): Fragment {
            val bundle = Bundle()
            bundle.putSerializable("category", category)
            val fragment = SleepMusicFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
