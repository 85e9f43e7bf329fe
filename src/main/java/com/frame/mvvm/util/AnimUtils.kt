/*
 * Starts one-off view animations: alpha, vertical scale and vertical translation through
 * ObjectAnimator with a fixed duration, and scale or vertical translation through SpringAnimation,
 * driven by stiffness and damping instead of a duration. Each helper configures its animator,
 * attaches the optional listener and starts it at once. The spring overload that takes start
 * scales sets them on the view and then delegates to the two-axis spring overload.
 */
package com.frame.mvvm.util

import android.animation.Animator.AnimatorListener
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.DynamicAnimation.OnAnimationEndListener
import androidx.dynamicanimation.animation.SpringAnimation

/**
 * ClassName : AnimUtils
 * Package : com.frame.mvvm.util
 *
 * Description : 动画工具类
 */
class AnimUtils {

    companion object {

        /**
         * 透明度动画
         * @param view view
         * @param duration Long 动画执行时长
         * @param animatorListener AnimatorListener？动画执行监听者
         * @param values FloatArray 不定循度动画值
         */
        fun alphaAnim(
            view: View,
            duration: Long,
            animatorListener: AnimatorListener?,
            vararg values: Float
        ) {
            // Values follow ObjectAnimator rules: alphaAnim(v, 300, null, 0f, 1f) fades in over
            // 300 ms, while a single value animates from the current alpha to that value.
            val objectAnimator = ObjectAnimator
                .ofPropertyValuesHolder(
                    view,
                    PropertyValuesHolder.ofFloat("alpha",*values)
                )


            objectAnimator.duration = duration
            if (animatorListener != null) {
                objectAnimator.addListener(animatorListener)
            }
            objectAnimator.start()
        }

        /**
         * 缩放动画 -- 基于物理动画实现
         * @param view View
         * @param finalValue Float
         */
        fun scaleAnimationBySpring(
            view: View,
            finalValue: Float,
            listener: OnAnimationEndListener?=null){

            val dynamicAnimationX = SpringAnimation(view, DynamicAnimation.SCALE_X, finalValue)
            // Stiffness 200 with a damping ratio of 0.5 is underdamped, so the scale overshoots
            // finalValue and settles after a few bounces.
            dynamicAnimationX.spring.stiffness = 200f
            dynamicAnimationX.spring.dampingRatio = 0.5f
            dynamicAnimationX.start()
            // Only the X animation carries the end listener, so the callback reports when the
            // horizontal scale settles; the Y spring uses the same parameters but has no listener.
            dynamicAnimationX.addEndListener(listener)

            val dynamicAnimationY = SpringAnimation(view, DynamicAnimation.SCALE_Y, finalValue)
            dynamicAnimationY.spring.stiffness = 200f
            dynamicAnimationY.spring.dampingRatio = 0.5f
            dynamicAnimationY.start()
        }

        /**
         * 竖直方向动画
         */
        fun scaleY(
            view: View,
            duration: Long,
            animatorListener: AnimatorListener?,
            vararg values: Float
        ) {
            val objectAnimatorY = ObjectAnimator.ofFloat(
                view,View.SCALE_Y,
                *values
            )

            objectAnimatorY.duration = duration
            // AccelerateDecelerateInterpolator makes the scale start and end slowly and move
            // fastest in the middle.
            objectAnimatorY.interpolator = AccelerateDecelerateInterpolator()
            if (animatorListener != null) {
                objectAnimatorY.addListener(animatorListener)
            }
            objectAnimatorY.start()
        }

        /**
         * 上下位移动画 - 基于动力学实现
         * @param view View
         * @param startY Float 开始动画的Y坐标
         * @param finalValue Float 结束动画时的Y坐标
         * @param stiffness Float 弹力
         * @param dampingRatio Float 阻尼
         */
        fun transYAnimationBySpring(
            view: View,
            startY: Float, finalValue: Float,
            stiffness: Float = 50f, dampingRatio:Float = 0.75f,
            listener: OnAnimationEndListener?=null){


            // A startY of 0 means keep the current translation, so the spring cannot be made to
            // start exactly at 0 from another position.
            if (startY != 0f){
                view.translationY = startY
            }

            SpringAnimation(view, DynamicAnimation.TRANSLATION_Y, finalValue)
                .apply {
                    // The defaults of stiffness 50 and damping 0.75 give a slower spring with less
                    // overshoot than the scale helpers.
                    spring.stiffness = stiffness
                    spring.dampingRatio = dampingRatio
                }.apply {
                    addEndListener(listener)
                }.start()
        }

        fun translationY(
            view: View,
            duration: Long,
            animatorListener: AnimatorListener?,
            startValue: Float,
            finalValue: Float
        ) {
            // Unlike scaleY, this takes exactly two values, so the view is set to startValue
            // before it moves to finalValue.
            val objectAnimatorY = ObjectAnimator.ofFloat(
                view,View.TRANSLATION_Y,
                startValue,finalValue
            )

            objectAnimatorY.duration = duration
            objectAnimatorY.interpolator = AccelerateDecelerateInterpolator()

            if (animatorListener != null) {
                objectAnimatorY.addListener(animatorListener)
            }
            objectAnimatorY.start()
        }

        /**
         * 缩放动画 -- 基于物理动画实现
         * @param startScaleX Float
         * @param startScaleY Float
         * @param finalValue Float
         */
        fun scaleAnimationBySpring(
            view: View,
            startScaleX: Float,
            startScaleY: Float,
            finalValue: Float,
            listener: OnAnimationEndListener?=null){
            // Zero start scales are skipped and the current scale is kept, so 0 cannot be used as
            // a starting scale.
            startScaleX.let {
                /**
                 * 如果scaleX !!= 0 则开始动画的scaleX = start值
                 */
                if (it != 0f) {
                    view.scaleX = it
                }
            }

            startScaleY.let {
                /**
                 * 如果scaleY !!= 0 则开始动画的scaleY = start值
                 */
                if (it != 0f){
                    view.scaleY = it
                }
            }
            // Resolves to the three-argument overload, which springs both axes to finalValue with
            // stiffness 200 and damping 0.5.
            scaleAnimationBySpring(view, finalValue, listener)
        }
    }
}
