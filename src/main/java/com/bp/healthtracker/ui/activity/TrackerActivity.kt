/*
 * Screen with three swipeable record pages (heart rate, pressure and blood sugar) under a tab
 * indicator. start() passes a TrackerType as its ordinal under keyData. initView turns the ordinal
 * back into a type, builds the fragments and pager, forwards every page callback to the indicator,
 * and opens the page for that type. Page order comes from userAttributes, which must match the
 * order of the fragments list.
 */
package com.bp.healthtracker.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.anim.applyTopMargin
import app.anim.hideSystemBars
import app.api.TrackerType
import app.splash.TrackerTabAdapter
import app.util.setLightStatusBar
import app.ui.pager.initPager
import com.bp.healthtracker.databinding.ActivityTrackerBinding
import com.bp.healthtracker.ui.base.BaseActivity
import com.bp.healthtracker.ui.fragment.bloodglucose.BloodGlucoseRecordFragment
import com.bp.healthtracker.ui.fragment.heartrate.HeartRateRecordFragment
import com.bp.healthtracker.ui.fragment.home.PressureFragment
import com.frame.mvvm.base.viewmodel.BaseViewModel
import loading.setDebouncedClick
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator as b_2

class TrackerActivity : BaseActivity<BaseViewModel, ActivityTrackerBinding>() {

    /**
     * Maps page index to TrackerType: 0 is heart rate, 1 pressure and 2 blood sugar, the same
     * order as the fragments added in initView.
     */
    val userAttributes = arrayListOf(
        TrackerType.HeartRate,
        TrackerType.Pressure,
        TrackerType.BloodSugar
    )

    override fun initView(savedInstanceState: Bundle?) {
        setLightStatusBar(!isDarkMode())
        hideSystemBars()
        binding.ivBack.applyTopMargin(0)

        val index = intent.getIntExtra(keyData, 0)
        // The ordinal indexes TrackerType.values(); a missing extra gives 0, and an ordinal
        // outside the array throws.
        val targetUserType = TrackerType.values()[index]
        binding.ivBack.setDebouncedClick { finish() }

        val fragments = ArrayList<Fragment>()
        fragments.add(HeartRateRecordFragment())
        fragments.add(PressureFragment())
        fragments.add(BloodGlucoseRecordFragment())

        binding.run {
            val navigator = b_2(this@TrackerActivity)
            navigator.setAdapter(TrackerTabAdapter(this@TrackerActivity, this))
            tabIndicator.setNavigator(navigator)
            viewPager.initPager(this@TrackerActivity, fragments, true)
            // Scroll state, offsets and selection are relayed to tabIndicator so the tabs follow
            // swipes.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    tabIndicator.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    tabIndicator.onPageSelected(position)
                }
            })
            // For example, start(context, TrackerType.Pressure) stores its ordinal, which maps
            // back to Pressure, index 1 in userAttributes, so PressureFragment opens.
            viewPager.currentItem = userAttributes.indexOf(targetUserType)
        }
    }

    companion object {

        const val keyData = "key_data"

        fun start(context: Context, userAttribute: TrackerType) {
            val intent = Intent(context, TrackerActivity::class.java)
            intent.putExtra(keyData, userAttribute.ordinal)
            context.startActivity(intent)
        }
    }
}
