/*
 * Hosts the tracker screen: a pager of record fragments for blood pressure, heart rate and blood
 * sugar, ordered by the user's stored function attribute, with a tab indicator kept in step by
 * hand. initObserver subscribes two handlers on the application event bus. initView builds the
 * pages, sizes the top bar and starts a background load. onResume refreshes the weather view when
 * it is visible and repeats that load.
 */
package com.bp.healthtracker.ui.fragment.home

import app.sleep.CommonNavigatorAdapter
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.FragmentTrackerBinding
import com.bp.healthtracker.ui.base.BaseFragment
import com.bp.healthtracker.ui.fragment.bloodglucose.BloodGlucoseRecordFragment
import com.bp.healthtracker.ui.fragment.heartrate.HeartRateRecordFragment
import com.bp.healthtracker.ui.view.MainTopView
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore
import com.frame.mvvm.base.viewmodel.BaseViewModel
import app.util.DimensionUtils
import app.codec.ModeChangeEvent
import app.home.callbacks.TrackerEventHandler
import app.home.callbacks.TrackerVisibilityLoadCoroutine
import app.anim.applyTopMargin
import insets.getStatusBarHeight
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lists.ListUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator as TabNavigator
import pager.initFragmentPager
import style.TabColorStyle
import app.api.TrackerType
import app.api.UserSession
import events.WeatherRefreshEvent

class TrackerFragment : BaseFragment<BaseViewModel, FragmentTrackerBinding>() {
    /**
     * Mutable tab order that initView may rearrange. Because it is a field, that order persists if
     * the view is built again on the same instance.
     */
    val tabs = ListUtils.newArrayList<TrackerType>(
        TrackerType.Pressure,
        TrackerType.HeartRate,
        TrackerType.BloodSugar
    )

    /**
     * ModeChangeEvent is handled from STARTED; WeatherRefreshEvent only while RESUMED. The integer
     * selects the handler's reaction.
     */
    override fun initObserver() {
        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this,
            ModeChangeEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            TrackerEventHandler(this, 0)
        )

        ApplicationScopeViewModelProvider.getEventBusCore().observeEvent(
            this,
            WeatherRefreshEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            TrackerEventHandler(this, 1)
        )
    }

    override fun initView(savedInstanceState: Bundle?) {

        binding?.apply {
            val function = UserSession.getFunctionAttribute()
            // The user's tracker moves to the front; for example, BloodSugar gives BloodSugar,
            // Pressure, HeartRate. A value not already in the list is still inserted, adding a
            // fourth tab.
            if (function != null) {
                tabs.remove(function)
                tabs.add(0, function)
            }
            val frgList: ArrayList<BaseFragment<*, *>> = arrayListOf()
            // Pages follow tabs one to one, and any type other than Pressure or BloodSugar gets a
            // heart-rate page.
            tabs.forEach {
                when (it) {
                    TrackerType.Pressure -> {
                        frgList.add(PressureFragment())
                    }

                    TrackerType.BloodSugar ->
                        frgList.add(BloodGlucoseRecordFragment())

                    else -> frgList.add(HeartRateRecordFragment())
                }
            }
            val colorStyle = TabColorStyle(R.color.c2, R.color.white, R.color.c5)
            binding?.apply {
                // The top view is as tall as the status bar plus 48dp, so the bar content sits
                // below the status bar.
                viewTop.layoutParams = viewTop.layoutParams.apply {
                    this as ViewGroup.MarginLayoutParams
                    height = getStatusBarHeight(requireContext()) +
                            DimensionUtils.dpToPx(this@TrackerFragment, 48)
                }
                val commonNavigator = TabNavigator(requireContext())
                commonNavigator.adapter = CommonNavigatorAdapter(
                    this@TrackerFragment, colorStyle,
                    2, binding!!
                )
                magicIndicator.navigator = commonNavigator
                viewPager.initFragmentPager(this@TrackerFragment, frgList, true)
                // Scroll events are relayed to the indicator so its selection tracks the pager,
                // since the two are not linked otherwise.
                viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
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
                    }
                })
            }
            layoutMainTop.applyTopMargin(0)
            layoutMainTop.setupViews(lifecycleScope)
            // Inside binding.apply, this is the binding, which the coroutine receives. It runs on
            // Dispatchers.IO in the fragment's lifecycleScope, so it is cancelled when the
            // fragment is destroyed.
            lifecycleScope.launch(Dispatchers.IO, block = TrackerVisibilityLoadCoroutine(this))
        }
    }

    override fun onResume() {
        super.onResume()
        binding?.apply {
            // The weather refresh runs only when the top layout is VISIBLE; GONE or INVISIBLE skip
            // it.
            if (layoutMainTop.visibility == View.VISIBLE) {
                layoutMainTop.refreshWeather(lifecycleScope)
            }
        }
        binding?.apply {
            // The same load as in initView runs again here, so on first display it runs twice:
            // once from initView and once from this first resume.
            lifecycleScope.launch(Dispatchers.IO, block = TrackerVisibilityLoadCoroutine(this))
        }
    }

}
