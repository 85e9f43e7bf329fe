/*
 * An overlay offering three measurement shortcuts: the current type sits in the center and the
 * other two types sit left and right. show styles the buttons by type and tags each one with its
 * MeasureType. It then wires all four click targets to MeasureAddClickListener with indices 0 to 3
 * and slides the content up while fading in the backdrop. hide slides the content back down and
 * fades the backdrop. The view is marked gone and not shown only when that fade ends.
 */
package com.bp.healthtracker.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.pressure.core.MeasureStyle
import app.ui.LoadListener
import app.ui.MeasureAddClickListener
import app.util.DimensionUtils
import com.bp.healthtracker.R
import com.bp.healthtracker.databinding.LayoutMeasureAddBinding
import com.bp.healthtracker.ui.activity.main.MainActivity
import com.facebook.applinks.b_2
import loading.setDebouncedClick
import news.MeasureType

class MeasureAddView(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs, 0) {

    val binding: LayoutMeasureAddBinding by b_2(LayoutMeasureAddBinding::class.java, this)

    /**
     * Set true as soon as show runs but set false only at the end of hide's 1000 ms fade, so
     * isShowing still reports true while the overlay is closing.
     */
    var shown: Boolean = false

    val isShowing: Boolean
        get() = shown

    fun show(type: MeasureType, measureAddClick: LoadListener) {
        //如果不在主页打开弹窗，水平居中
        try {
            // Outside MainActivity the triangle pointer is centered by clearing its start margin
            // and setting a horizontal bias of 0.5. Any exception here is swallowed, so the
            // buttons are still set up.
            if (context !is MainActivity){
                val triangle = binding.root.findViewById<View>(R.id.iv_triangle)
                if (triangle != null) {
                    (triangle.layoutParams as ConstraintLayout.LayoutParams).apply{
                        this.marginStart = 0
                        this.horizontalBias = 0.5f
                        triangle.setLayoutParams(this)
                    }
                }
            }
        }catch (e: Exception){

        }

        // 根据当前 type 匹配需要的3个风格
        when (type) {
            // Side buttons per type: Pressure puts Heart left and Sugar right, HeartRate puts
            // Pressure left and Sugar right, and Sugar puts HeartRate left and Pressure right. Any
            // other type hits else, so the colors, icons and side tags from the previous call
            // remain.
            MeasureType.Pressure -> {
                val pressureStyle = MeasureStyle.Pressure
                val heartStyle = MeasureStyle.Heart
                val sugarStyle = MeasureStyle.Sugar

                // 中间 icon: 当前页面：血压
                binding.ivCenterBg.setBackgroundColor(pressureStyle.color)
                binding.ivCenter.setImageResource(pressureStyle.icon)
                binding.tvCenter.setText(pressureStyle.text)

                // 左边：心率
                binding.ivLeftBg.tag = MeasureType.HeartRate
                binding.ivLeftBg.setBackgroundColor(heartStyle.color)
                binding.ivLeft.setImageResource(heartStyle.icon)
                binding.tvLeft.setText(heartStyle.text)

                // 右边：血糖
                binding.ivRightBg.tag = MeasureType.Sugar
                binding.ivRightBg.setBackgroundColor(sugarStyle.color)
                binding.ivRight.setImageResource(sugarStyle.icon)
                binding.tvRight.setText(sugarStyle.text)
            }

            MeasureType.HeartRate -> {
                val heartStyle = MeasureStyle.Heart
                val pressureStyle = MeasureStyle.Pressure
                val sugarStyle = MeasureStyle.Sugar

                // 中间 icon: 当前页面：心率
                binding.ivCenterBg.setBackgroundColor(heartStyle.color)
                binding.ivCenter.setImageResource(heartStyle.icon)
                binding.tvCenter.setText(heartStyle.text)

                // 左边：血压
                binding.ivLeftBg.tag = MeasureType.Pressure
                binding.ivLeftBg.setBackgroundColor(pressureStyle.color)
                binding.ivLeft.setImageResource(pressureStyle.icon)
                binding.tvLeft.setText(pressureStyle.text)

                // 右边：血糖
                binding.ivRightBg.tag = MeasureType.Sugar
                binding.ivRightBg.setBackgroundColor(sugarStyle.color)
                binding.ivRight.setImageResource(sugarStyle.icon)
                binding.tvRight.setText(sugarStyle.text)
            }

            MeasureType.Sugar -> {
                val sugarStyle = MeasureStyle.Sugar
                val heartStyle = MeasureStyle.Heart
                val pressureStyle = MeasureStyle.Pressure

                // 中间 icon: 当前页面：血糖
                binding.ivCenterBg.setBackgroundColor(sugarStyle.color)
                binding.ivCenter.setImageResource(sugarStyle.icon)
                binding.tvCenter.setText(sugarStyle.text)

                // 左边：心率
                binding.ivLeftBg.tag = MeasureType.HeartRate
                binding.ivLeftBg.setBackgroundColor(heartStyle.color)
                binding.ivLeft.setImageResource(heartStyle.icon)
                binding.tvLeft.setText(heartStyle.text)

                // 右边：血压
                binding.ivRightBg.tag = MeasureType.Pressure
                binding.ivRightBg.setBackgroundColor(pressureStyle.color)
                binding.ivRight.setImageResource(pressureStyle.icon)
                binding.tvRight.setText(pressureStyle.text)
            }

            else -> {}
        }

        // 中间 按钮点击事件
        binding.ivCenterBg.tag = type
        // Every button reports its type (its tag), then the listener is cleared (the add button
        // turns back) and the overlay closes; a tap outside only clears and closes.
        binding.ivCenterBg.setDebouncedClick(MeasureAddClickListener(measureAddClick, this, 0))

        // 左边按钮点击事件
        binding.ivLeftBg.setDebouncedClick(MeasureAddClickListener(measureAddClick, this, 1))

        // 右边按钮点击事件
        binding.ivRightBg.setDebouncedClick(MeasureAddClickListener(measureAddClick, this, 2))

        // 点击空白处关闭弹窗
        binding.root.setDebouncedClick(MeasureAddClickListener(measureAddClick, this, 3))

        // 动画展示
        val screenHeight = DimensionUtils.getScreenHeight(context) * 1.5f
        val bottomSheetHeightPercentage = 0.45857988165680474

        // Start offset below the final position, e.g. a 1600 px screen gives 1600 × 1.5 = 2400,
        // and 2400 × 0.45857988 ≈ 1100.6 px.
        val translationYValue = screenHeight * bottomSheetHeightPercentage

        // The start values are set before animating, so the content begins pushed down and
        // transparent and the backdrop begins invisible.
        binding.clContent.translationY = translationYValue.toFloat()
        binding.ivBgAll.alpha = 0f
        binding.clContent.setAlpha(0f)
        binding.clContent.animate().setDuration(400).translationY(0f)
        binding.clContent.animate().setDuration(250).alpha(1f)
        // Clearing the listener stops the end callback that hide attaches to this same animator
        // from running when this fade-in ends; without it, the overlay would go GONE right after
        // opening.
        binding.ivBgAll.animate().setDuration(1000).alpha(1f).setListener(null)

        // Visibility and shown change immediately, before the entrance animation finishes.
        this.visibility = VISIBLE
        shown = true
    }

    /**
     * Does nothing unless the view is VISIBLE. It reverses show by sliding the content down the
     * same computed distance while the backdrop fades out.
     */
    fun hide() {
        if (this.visibility == VISIBLE) {
            val screenHeight = DimensionUtils.getScreenHeight(context) * 1.5f
            val bottomSheetHeightPercentage = 0.45857988165680474
            val translationYValue = screenHeight * bottomSheetHeightPercentage

            binding.clContent.animate().setDuration(400).translationY(translationYValue.toFloat())
            // The view becomes GONE and shown becomes false only after the 1000 ms fade, which
            // outlasts the 400 ms slide.
            binding.ivBgAll.animate().setDuration(1000).alpha(0f).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = GONE
                    shown = false
                }
            })
        }
    }
}
