/*
 * A settings row. setItem sets the icon, title and tap action, and setContent toggles a secondary
 * line. setFooterIcon chooses an arrow, a copy icon or a switch by position, and setRedState
 * toggles an unread dot. setSwitchChecked forces switch mode with a given checked state. The
 * footer icon and the switch share a slot; position 3 and setSwitchChecked hide the icon in favor
 * of the switch.
 */
package com.bp.healthtracker.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.IntRange
import androidx.constraintlayout.widget.ConstraintLayout
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.LayoutSettingsItemBinding
import com.bumptech.glide.c
import com.facebook.applinks.b_2
import app.util.DimensionUtils as DensityUtils
import loading.setDebouncedClick

class SettingsItemView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs, 0) {

    val binding: LayoutSettingsItemBinding by b_2(LayoutSettingsItemBinding::class.java, this)

    /**
     * Each call replaces the row's tap handler, so only the latest onClick runs.
     */
    fun setItem(iconRes: Int?, textColorRes: Int?, text: String, onClick: (() -> Any?)?) {

        // iconRes must not be null, because !! throws on null. A value of 0 means no icon, so the
        // icon keeps the layout's visibility.
        if (iconRes!! != 0) {
            binding.ivHeadIcon.visibility = VISIBLE
            binding.ivHeadIcon.setImageResource(iconRes)
            textColorRes?.let { c.k(binding.ivHeadIcon, it) }
        }
        binding.tvTitle.text = text

        // With a null onClick the row still takes taps but does nothing.
        binding.root.setDebouncedClick {
            onClick?.invoke()
        }
    }

    /**
     * A null content hides the line; an empty string still shows it, just with no text.
     */
    fun setContent(content: String?){
        if (content != null) {
            binding.tvContent.visibility = VISIBLE
            binding.tvContent.text = content
        } else {
            binding.tvContent.visibility = GONE
        }
    }

    fun setFooterIcon(@IntRange(from = 1, to = 3) position: Int) {
        binding.ivFooterIcon.visibility = VISIBLE
        // 根据不同 position 加载不同图标
        when (position) {
            // Position 1 gives a 12 dp next-page icon and position 2 a 16 dp copy icon. toInt()
            // truncates the pixel value toward zero.
            1 -> {
                val iconView: ImageView = binding.ivFooterIcon
                // 修改宽高
                val layoutParams = iconView.layoutParams
                layoutParams.height = DensityUtils.dpToPx(12f).toInt() // height in pixels
                layoutParams.width = DensityUtils.dpToPx(12f).toInt() // width in pixels
                iconView.layoutParams = layoutParams

                iconView.setImageResource(R.drawable.svg_icon_nextpage)
            }
            2 -> {
                val iconView: ImageView = binding.ivFooterIcon
                // 修改宽高
                val layoutParams = iconView.layoutParams
                layoutParams.height = DensityUtils.dpToPx(16f).toInt() // height in pixels
                layoutParams.width = DensityUtils.dpToPx(16f).toInt() // width in pixels
                iconView.layoutParams = layoutParams

                iconView.setImageResource(R.drawable.svg_icon_copy)
            }
            // This branch shows the switch but never sets its checked state; setSwitchChecked does
            // that.
            3 -> {
                binding.ivFooterIcon.visibility = GONE
                binding.switchView.visibility = VISIBLE
            }
        }

    }

    fun setRedState(hasUnreadNews: Boolean) {
        // 红点控制显示
        binding.ivRed.visibility = if (hasUnreadNews) VISIBLE else GONE
    }

    /**
     * Same switch-for-icon swap as position 3, plus the checked state.
     */
    fun setSwitchChecked(isChecked: Boolean) {
        binding.ivFooterIcon.visibility = GONE
        binding.switchView.visibility = VISIBLE
        binding.switchView.isChecked = isChecked
    }
}
