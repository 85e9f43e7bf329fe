/*
 * Supplies a MagicIndicator CommonNavigator with its tab count, indicator and title views for
 * three screens, picked by index: 0 for a list of music categories, 1 for an aids fragment's page
 * titles, and anything else for a tracker fragment's tabs. Each overridden method switches on
 * index the same way and casts the untyped constructor arguments to what that branch needs. For
 * indices 0 and 1, binding must also be a CommonNavigator, because the indicator converts dp
 * against it. Title clicks go to IndexedClickListener with a binding, the tab position and a
 * per-screen code of 0, 3 or 5.
 */
package app.sleep

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.navigation.TrackerTabTextView
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.FragmentAidsBinding
import com.bp.healthtracker.databinding.FragmentSleepMusicBinding
import com.bp.healthtracker.databinding.FragmentTrackerBinding
import com.bp.healthtracker.network.entity.resp.MusicCategory
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.bp.healthtracker.ui.fragment.home.AidsFragment
import com.bp.healthtracker.ui.fragment.home.TrackerFragment
import style.TabColorStyle
import app.util.DimensionUtils
import java.util.ArrayList

/**
 * The index fixes the types the other arguments must have. 0 needs an ArrayList of MusicCategory
 * and FragmentSleepMusicBinding. 1 needs AidsFragment and FragmentAidsBinding. Otherwise it needs
 * TrackerFragment, a TabColorStyle as mBinding, and FragmentTrackerBinding. Any mismatch throws
 * ClassCastException.
 */
class CommonNavigatorAdapter(val objects: Any, val mBinding: Any, val index: Int, val binding: Any) : net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
    /**
     * The count comes from the same source getTitleView indexes by position, so the two must stay
     * in step or a title lookup goes out of range.
     */
    override fun getCount(): Int {
        return when (index) {
            0 -> {
                (objects as ArrayList<*>).size
            }
            1 -> {
                (objects as AidsFragment).pageTitles.size
            }
            else -> {
                (objects as TrackerFragment).tabs.size
            }
        }
    }

    /**
     * Every branch returns a LinePagerIndicator; the branches differ only in line height, corner
     * radius, y offset and colour.
     */
    override fun getIndicator(context: Context): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator {
        when (index) {
            0 -> {
                return net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context).apply {
                    // On MainActivity the indicator is transparent, so only the title colours mark
                    // the selected tab; elsewhere it is a rounded c1 bar lifted 2 dp.
                    if (context is MainActivity) {
                        this.lineHeight = DimensionUtils.viewDpToPx(binding as net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator, 32).toFloat()
                        this.setColors(ContextCompat.getColor(context, R.color.transparent))
                    } else {
                        this.lineHeight = DimensionUtils.viewDpToPx(binding as net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator, 32).toFloat()
                        // A radius of 200 px is more than half the 32 dp height up to a density of
                        // 12.5 (16 dp × 12.5 = 200 px).
                        this.roundRadius = 200f
                        this.yOffset = DimensionUtils.viewDpToPx(binding as net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator, 2).toFloat()
                        this.setColors(ContextCompat.getColor(context, R.color.c1))
                    }
                }
            }
            1 -> {
                return net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context).apply {
                    // This branch uses a 30 dp line in colour t5 with no y offset.
                    this.lineHeight = DimensionUtils.viewDpToPx(binding as net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator, 30).toFloat()
                    this.roundRadius = 200f
                    this.setColors(ContextCompat.getColor(context, R.color.t5))
                }
            }
            else -> {
                return net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context).apply {
                    // The tracker branch converts dp through the fragment rather than through the
                    // navigator view.
                    val fragment: Fragment = objects as TrackerFragment
                    val height = DimensionUtils.fragmentDpToPx(fragment, 30)
                    this.lineHeight = height.toFloat()
                    // integer half of the line height
                    this.roundRadius = (height / 2).toFloat()
                    // mBinding must be a TabColorStyle here; its indicatorColor is a resource id
                    // resolved through the fragment's resources.
                    this.setColors(fragment.resources.getColor((mBinding as TabColorStyle).indicatorColor))
                }
            }
        }
    }

    /**
     * A position outside the count's source throws when the title is looked up.
     */
    override fun getTitleView(context: Context, position: Int): net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView {
        when (index) {
            0 -> {
                return net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context).apply {
                    // Every list element must be a MusicCategory; its title is shown as is.
                    this.text = ((objects as ArrayList<*>)[position] as MusicCategory).title
                    this.textSize = 15f
                    // MainActivity uses t1 for normal and c5 for selected titles; other hosts use
                    // t2 and t1.
                    if (context is MainActivity) {
                        this.setNormalColor(ContextCompat.getColor(context, R.color.t1))
                        this.setSelectedColor(ContextCompat.getColor(context, R.color.c5))
                    } else {
                        this.setNormalColor(ContextCompat.getColor(context, R.color.t2))
                        this.setSelectedColor(ContextCompat.getColor(context, R.color.t1))
                    }
                    setOnClickListener(IndexedClickListener((this@CommonNavigatorAdapter.mBinding as FragmentSleepMusicBinding), position, 0))
                }
            }
            1 -> {
                return net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context).apply {
                    val fragment = objects as AidsFragment
                    // pageTitles holds string resource ids, which are resolved through the
                    // fragment.
                    this.text = fragment.getString(fragment.pageTitles[position])
                    this.textSize = 18f
                    this.setPadding(DimensionUtils.viewDpToPx(this, 12), 0, DimensionUtils.viewDpToPx(this, 12), 0)
                    this.setNormalColor(ContextCompat.getColor(context, R.color.white60))
                    this.setSelectedColor(ContextCompat.getColor(context, R.color.white))
                    // The aids screen passes its FragmentAidsBinding and code 3.
                    setOnClickListener(IndexedClickListener((this@CommonNavigatorAdapter.mBinding as FragmentAidsBinding), position, 3))
                }
            }
            else -> {
                // The tracker branch uses TrackerTabTextView, whose text, clip colours and padding
                // all come from the fragment and the TabColorStyle.
                return TrackerTabTextView(context).apply {
                    val fragment = objects as TrackerFragment
                    this.text = fragment.getString(fragment.tabs[position].titleResId)
                    // The number passed is 18 dp already converted to pixels.
                    this.setTextSize(DimensionUtils.fragmentDpToPx(fragment, 18).toFloat())
                    val colors = this@CommonNavigatorAdapter.mBinding as TabColorStyle
                    this.setTextColor(fragment.resources.getColor(colors.textColor))
                    this.setClipColor(fragment.resources.getColor(colors.clipColor))
                    this.setPadding(
                        DimensionUtils.fragmentDpToPx(fragment, 12),
                        DimensionUtils.fragmentDpToPx(fragment, 8),
                        DimensionUtils.fragmentDpToPx(fragment, 12),
                        DimensionUtils.fragmentDpToPx(fragment, 8)
                    )
                    // This branch reads binding rather than mBinding and passes code 5.
                    setOnClickListener(IndexedClickListener((this@CommonNavigatorAdapter.binding as FragmentTrackerBinding), position, 5))
                }
            }
        }
    }

}
