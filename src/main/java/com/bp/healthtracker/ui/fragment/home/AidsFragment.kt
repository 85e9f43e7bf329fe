/*
 * Builds a tabbed pager of sleep-aid pages for music, stories and dream analysis, with a tab
 * indicator that follows the pager. initView picks the page list and titles from a remote config
 * check, attaches the tab navigator, hands the pages to the pager, and registers a callback. That
 * callback forwards every scroll event to the indicator and, on each page change, sets whether the
 * collapsing header may scroll. A mode-change event from the app bus is observed from STARTED.
 */
package com.bp.healthtracker.ui.fragment.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import app.anim.WindowInsetsHelper
import app.codec.ModeChangeEvent
import app.remoteconfig.RemoteConfigHelper
import app.sleep.ActionCallbackDispatcher
import app.sleep.CommonNavigatorAdapter
import app.sleep.StoryType
import app.ui.pager.ViewPager2Ext
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.FragmentAidsBinding
import com.bp.healthtracker.ui.activity.sleep.SleepMusicFragment
import com.bp.healthtracker.ui.base.BaseFragment
import com.bp.healthtracker.ui.fragment.dream.DreamFragment
import com.bp.healthtracker.ui.story.StoryFragment
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.viewmodel.BaseViewModel
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.Dispatchers
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator as TabNavigator

class AidsFragment : BaseFragment<BaseViewModel, FragmentAidsBinding>() {
    /**
     * String ids for the tab titles, in the same order as the pages. When the story page is
     * hidden, this is replaced by a two-entry array.
     */
    var pageTitles: Array<Int> = arrayOf(
        R.string.blood_pressure_Home_Aids_Music,
        R.string.blood_pressure_Home_Aids_Story,
        R.string.blood_pressure_Language_dream_analysis
    )

    override fun initView(savedInstanceState: Bundle?) {
        val binding = binding ?: return

        WindowInsetsHelper.applyTopPadding(binding.root, 0)
        var pages: ArrayList<Fragment> = arrayListOf(
            SleepMusicFragment.Companion.newInstance(),
            StoryFragment.Companion.newInstance(),
            DreamFragment.Companion.newInstance()
        )

        // The story page is left out when the remote config check fails
        val enable = RemoteConfigHelper.isCountryInList(RemoteConfigHelper.getString("show_story_language"))
        // When the check fails, the pages drop from three to two and the titles switch to a
        // matching two-item list. Each title index still lines up with its page: music at 0, dream
        // at 1.
        if (!enable) {
            pageTitles = arrayOf(
                R.string.blood_pressure_Home_Aids_Music,
                R.string.blood_pressure_Language_dream_analysis2
            )
            pages = arrayListOf(
                SleepMusicFragment.Companion.newInstance(),
                DreamFragment.Companion.newInstance()
            )
        }

        // create CommonNavigatorAdapter for tab
        val navigator =
            TabNavigator(mActivity)
        // With adjust mode off, tabs keep their own widths instead of being stretched to fill the
        // bar.
        navigator.setAdjustMode(false)
        navigator.setAdapter(CommonNavigatorAdapter(this, binding, 1, navigator))
        binding.magicIndicator.setNavigator(navigator)

        // set up ViewPager
        ViewPager2Ext.scaleRecyclerTouchSlop(binding.vp)
        // The limit equals the page count (3 or 2), so every page stays alive while offscreen.
        binding.vp.setOffscreenPageLimit(pages.size)
        // The pages are copied into a new ArrayList before being passed on.
        ViewPager2Ext.initPager(binding.vp, mActivity, ArrayList(pages), true)
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // Each pager callback passes its event straight to magicIndicator, so the tabs
                // follow swipes and selections.
                binding.magicIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.magicIndicator.onPageSelected(position)
                val layoutParams = binding.collapsingHeader.layoutParams as AppBarLayout.LayoutParams
                // Only page 0 lets the header scroll and collapse, and page 0 is music in both
                // page lists. Every other page pins the header.
                layoutParams.scrollFlags = if (position == 0)
                              AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                          else
                              AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                // Assigning the params back to the header makes the changed flags take effect.
                binding.collapsingHeader.layoutParams = layoutParams
            }
        })

        binding.pageBanner.observe(this, StoryType.Aids)
    }

    override fun initObserver() {
        // ModeChangeEvent goes to case 28 of ActionCallbackDispatcher only while the fragment is
        // at least STARTED.
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(this, ModeChangeEvent::class.java.name, Lifecycle.State.STARTED, Dispatchers.Main.immediate, ActionCallbackDispatcher(this, 28))
    }
}
