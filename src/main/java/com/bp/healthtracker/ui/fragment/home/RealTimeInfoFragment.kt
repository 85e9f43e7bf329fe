/*
 * Builds the home screen's information tab area. Two remote-config checks decide which tabs are
 * enabled, and the result is either a swipeable pager with a tab indicator or, when only one tab
 * remains, a lone science list. initObserver subscribes handlers on the application-wide event
 * bus, each one active only from a given lifecycle state, and onResume posts the science tab's
 * index back through the same bus. Pager page changes are forwarded by hand to the indicator. The
 * created child fragments are kept in fields, so they stay reachable from the fragment instance.
 */
package com.bp.healthtracker.ui.fragment.home

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import app.pressure.core.CategoryFilter
import loading.setDebouncedClick
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.FragmentRealtimeInfoBinding
import com.bp.healthtracker.ui.activity.sleep.SleepFaqFragment
import com.bp.healthtracker.ui.base.BaseFragment
import com.bp.healthtracker.ui.fragment.news.NewsFragment
import com.bp.healthtracker.ui.fragment.news.RecipeFragment
import com.bp.healthtracker.ui.fragment.news.ScienceFragment
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.viewmodel.BaseViewModel
import app.remoteconfig.RemoteConfigHelper
import app.util.DimensionUtils
import app.codec.IndicatorRefreshEvent
import app.codec.LoadingStateEvent
import app.codec.ModeChangeEvent
import app.codec.NewsEvent
import app.codec.ScienceEvent
import app.home.callbacks.HomeTab
import app.home.callbacks.NewsEventHandler
import app.home.callbacks.RealTimeInfoClickHandler
import app.home.callbacks.RealTimeTabAdapter
import insets.applyTopPadding
import kotlinx.coroutines.Dispatchers
import lists.ListUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator as TabNavigator
import news.NewsType
import pager.initFragmentPager
import pager.scaleRecyclerTouchSlop
import style.TabColorStyle
import app.ads.tracking.Agent

/**
 * @Description: 咨询列表
 */
class RealTimeInfoFragment : BaseFragment<BaseViewModel, FragmentRealtimeInfoBinding>() {
    /**
     * Child fragments created in initView. They stay null until then, and only the science one is
     * created when a single tab remains.
     */
    var sleepFaqFragment: SleepFaqFragment? = null
    var scienceFragment: ScienceFragment? = null
    var recipeFragment: RecipeFragment? = null

    var latestNewsFragment: NewsFragment? = null
    var healthNewsFragment: NewsFragment? = null

    override fun initObserver() {
        // Each subscription is keyed by the event class name and delivered on
        // Dispatchers.Main.immediate. ScienceEvent reaches its handler only while RESUMED, and
        // unlike the others that handler is given no fragment reference.
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this,
            ScienceEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            NewsEventHandler(1)
        )
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this,
            NewsEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            RealTimeInfoClickHandler(this, 1)
        )
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this,
            ModeChangeEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            RealTimeInfoClickHandler(this, 2)
        )
        // Active from STARTED, so it already receives the IndicatorRefreshEvent this fragment
        // posts in onResume.
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this,
            IndicatorRefreshEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            RealTimeInfoClickHandler(this, 3)
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            root.applyTopPadding(0)
            // Tab filtering starts from four tabs, drops Recipe when the country check fails, and
            // drops Hot and Health when news is off. With both checks failing, only Science is
            // left.
            var homeTabs: MutableList<HomeTab> =
                ListUtils.newArrayList(HomeTab.Hot, HomeTab.Health, HomeTab.Science, HomeTab.Recipe)

            if (!RemoteConfigHelper.isRecipeSustainCountry()) {
                homeTabs.remove(HomeTab.Recipe)
            }
            if (!RemoteConfigHelper.isNewsShown()) {
                homeTabs.remove(HomeTab.Hot)
                homeTabs.remove(HomeTab.Health)
            }
            // More than one tab gives the pager layout; for example, news on and recipe off yields
            // Hot, Health and Science, three tabs. A single remaining tab, Science, goes to the
            // else branch.
            if (homeTabs.toTypedArray().size > 1) {
                groupCommon.isVisible = false
                // The list is rebuilt with the same two checks, so it matches the one tested above
                // as long as RemoteConfigHelper answers the same way on each call.
                homeTabs = ListUtils.newArrayList(HomeTab.Hot, HomeTab.Health, HomeTab.Science, HomeTab.Recipe)
                if (!RemoteConfigHelper.isRecipeSustainCountry()) {
                    homeTabs.remove(HomeTab.Recipe)
                }
                if (!RemoteConfigHelper.isNewsShown()) {
                    homeTabs.remove(HomeTab.Hot)
                    homeTabs.remove(HomeTab.Health)
                }
                // String resource ids, one per tab, in the same order as homeTabs.
                val tabs = ArrayList<Int>()
                homeTabs.toTypedArray().forEach {
                    if (it == HomeTab.Science) {
                        tabs.add(R.string.blood_pressure_Common)
                    } else if (it == HomeTab.Health) {
                        tabs.add(R.string.blood_pressure_Health1)
                    } else if (it == HomeTab.Hot) {
                        tabs.add(R.string.blood_pressure_Find)
                    } else if (it == HomeTab.Recipe) {
                        tabs.add(R.string.blood_pressure_RecipeContent15)
                    } else if (it == HomeTab.Sleep) {
                        tabs.add(R.string.blood_pressure_Sleep)
                    }
                }

                val magicIndicator = topBar
                val layoutParams: ViewGroup.MarginLayoutParams =
                    magicIndicator.layoutParams as ViewGroup.MarginLayoutParams
                // The indicator height is fixed at 30dp, converted to pixels for this fragment's
                // display.
                layoutParams.height = DimensionUtils.dpToPx(this@RealTimeInfoFragment, 30)
                magicIndicator.layoutParams = layoutParams

                val mColorStyle = TabColorStyle(R.color.c2, R.color.white, R.color.c5)
                val commonNavigator = TabNavigator(requireContext())
                commonNavigator.adapter =
                    RealTimeTabAdapter(tabs, this@RealTimeInfoFragment, mColorStyle, this@apply)
                magicIndicator.navigator = commonNavigator

                // All of these are created whichever tabs survive filtering; only those matching
                // preList are put into the pager below.
                latestNewsFragment = NewsFragment(NewsType.Latest)
                healthNewsFragment = NewsFragment(NewsType.Health)
                recipeFragment = RecipeFragment()
                scienceFragment = ScienceFragment()
                sleepFaqFragment = SleepFaqFragment(fromInfo = true)

                val fragments: MutableList<Fragment> = ArrayList()
                // Filtered by exactly the same rules as homeTabs. Any divergence shifts pages against
                // their titles.
                val preList: MutableList<HomeTab> =
                    ListUtils.newArrayList(HomeTab.Hot, HomeTab.Health, HomeTab.Science, HomeTab.Recipe)
                if (!RemoteConfigHelper.isRecipeSustainCountry()) {
                    preList.remove(HomeTab.Recipe)
                }
                if (!RemoteConfigHelper.isNewsShown()) {
                    preList.remove(HomeTab.Hot)
                    preList.remove(HomeTab.Health)
                }
                preList.toTypedArray().forEach {
                    if (it == HomeTab.Science) {
                        fragments.add(scienceFragment!!)
                    } else if (it == HomeTab.Health) {
                        fragments.add(healthNewsFragment!!)
                    } else if (it == HomeTab.Hot) {
                        fragments.add(latestNewsFragment!!)
                    } else if (it == HomeTab.Recipe) {
                        fragments.add(recipeFragment!!)
                    } else if (it == HomeTab.Sleep) {
                        fragments.add(sleepFaqFragment!!)
                    }
                }
                // An offscreen limit equal to the page count keeps every page alive once created,
                // so swiping back does not rebuild a list.
                navHostContainer.offscreenPageLimit = fragments.size
                navHostContainer.initFragmentPager(this@RealTimeInfoFragment, fragments)
                // The indicator is not linked to the pager on its own, so each scroll callback is
                // relayed to it and the highlighted tab follows swipes.
                navHostContainer.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        magicIndicator.onPageScrollStateChanged(state)
                    }

                    override fun onPageScrolled(
                        position: Int, positionOffset: Float, positionOffsetPixels: Int
                    ) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }

                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        magicIndicator.onPageSelected(position)
                        // Any page other than the first posts LoadingStateEvent(false); returning
                        // to page 0 posts nothing.
                        if (position != 0) {
                            ApplicationScopeViewModelProvider.getEventBusCore()
                                .postEvent(LoadingStateEvent(false), LoadingStateEvent::class.java.name)
                        }
                        // Analytics maps the position back to a tab through
                        // CategoryFilter.getVisibleCategories(), not preList, so it is right only
                        // while both lists share an order. A missing tab gives index -1, which no
                        // position matches, and Hot and Health both log the same event name.
                        if (CategoryFilter.getVisibleCategories().indexOf(HomeTab.Science) == position) {
                            Agent.logFirebaseEvent("SciencePostList_Show")
                        } else if (CategoryFilter.getVisibleCategories()
                                .indexOf(HomeTab.Health) == position
                        ) {
                            Agent.logFirebaseEvent("NewsList_Show")
                        } else if (CategoryFilter.getVisibleCategories()
                                .indexOf(HomeTab.Hot) == position
                        ) {
                            Agent.logFirebaseEvent("NewsList_Show")
                        }
                    }
                })
                // Posted to run later on the main thread, so isFirstLoad is still true for the
                // rest of this setup.
                navHostContainer.post {
                    isFirstLoad = false
                }
            } else {
                // Single-tab layout: the tab area becomes INVISIBLE, which keeps its space, and
                // the science list is embedded directly without a pager.
                groupView.visibility = View.INVISIBLE
                groupCommon.isVisible = true
                val fragmentManager = childFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                scienceFragment = ScienceFragment()
                // When the child FragmentManager already holds a fragment in the container, as
                // after a state restore, nothing is added, so no second copy is stacked.
                if (fragmentManager.findFragmentById(R.id.fragment_container) == null) {
                    fragmentTransaction.add(R.id.fragment_container, scienceFragment!!)
                    fragmentTransaction.commit()
                }
            }
            // Both branches reach these lines, so the pager's touch slop is adjusted and the ad
            // button is wired even in the single-tab layout. The ad button's handler gets code 0.
            navHostContainer.scaleRecyclerTouchSlop()
            ivAd.setDebouncedClick(RealTimeInfoClickHandler(this@RealTimeInfoFragment, 0))
        }
    }

    /**
     * Starts true and is cleared only by the multi-tab branch, once its posted runnable runs, so
     * in the single-tab layout it stays true.
     */
    var isFirstLoad = true

    override fun onResume() {
        super.onResume()
        // Recomputes the tab list with the same filters on every resume and posts Science's
        // position. For example, that is index 2 when news is shown (Hot, Health, Science) and 0
        // when news is hidden.
        val homeTabs: MutableList<HomeTab> =
            ListUtils.newArrayList(HomeTab.Hot, HomeTab.Health, HomeTab.Science, HomeTab.Recipe)

        if (!RemoteConfigHelper.isRecipeSustainCountry()) {
            homeTabs.remove(HomeTab.Recipe)
        }
        if (!RemoteConfigHelper.isNewsShown()) {
            homeTabs.remove(HomeTab.Hot)
            homeTabs.remove(HomeTab.Health)
        }
        ApplicationScopeViewModelProvider.getEventBusCore().postEvent(
            IndicatorRefreshEvent(homeTabs.toTypedArray().indexOf(HomeTab.Science)),
            IndicatorRefreshEvent::class.java.name
        )
    }
}
