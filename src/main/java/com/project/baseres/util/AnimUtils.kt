/*
 * Starts one-off animations on a view: eased tweens of translationY, scaleY and alpha, physics
 * springs for scale and translationY, a looping nudge, and a layout animation for a group's
 * children. Each helper builds its animator, sets it up and starts it at once. None returns the
 * animator, so callers can follow progress only through the optional listeners. The spring helpers
 * start from the view's current value unless they are given a non-zero start.
 */
package com.project.baseres.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce

import app.codec.DisplayUtils

import com.project.baseres.R

/**
 * Holds no state, so each helper is called as AnimUtils.name(...) through the companion.
 */
class AnimUtils {
    companion object {

        /**
         * Moves the view through the given translationY keyframes in pixels. A single value
         * animates from the current translation to it, and 0, -20, 0 dips the view up and back. No
         * listener is attached.
         */
        fun translationY(view: View, duration: Long, repeat: Boolean, vararg move: Float) {
            val animatorY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, *move)
            animatorY.duration = duration
            animatorY.interpolator = AccelerateDecelerateInterpolator()
            // A repeatCount of 0 means no extra run, so with repeat false the move plays once.
            // INFINITE loops until the animator is cancelled.
            animatorY.repeatCount = if (repeat) ValueAnimator.INFINITE else 0
            animatorY.start()
        }

        /**
         * Tweens translationY from from to to with accelerate-decelerate easing, and passes start,
         * end, cancel and repeat events to the optional listener.
         */
        fun translationY(view: View, duration: Long, listener: Animator.AnimatorListener?, from: Float, to: Float) {
            val animatorY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, to)
            animatorY.duration = duration
            animatorY.interpolator = AccelerateDecelerateInterpolator()
            listener?.let { animatorY.addListener(it) }
            animatorY.start()
        }

        /**
         * Works like the keyframe translation but on scaleY, so the view's pivot decides which
         * edge stays in place.
         */
        fun scaleY(view: View, duration: Long, listener: Animator.AnimatorListener?, vararg values: Float) {
            val animatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, *values)
            animatorY.duration = duration
            animatorY.interpolator = AccelerateDecelerateInterpolator()
            listener?.let { animatorY.addListener(it) }
            animatorY.start()
        }

        /**
         * Fades through the given alpha keyframes. The property is looked up by the name "alpha",
         * and no interpolator is set, so the animator's default easing applies.
         */
        fun alphaAnim(view: View, duration: Long, listener: Animator.AnimatorListener?, vararg values: Float) {
            val animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", *values))
            animator.duration = duration
            listener?.let { animator.addListener(it) }
            animator.start()
        }

        /**
         * Springs scaleX and scaleY from their current values to scale, using two separate springs
         * with the same settings. The listener is added to the X spring only, so it fires when the
         * X axis settles. Medium bounce means that a target of 1 reached from below overshoots
         * past 1 before it settles.
         */
        fun scaleAnimationBySpring(view: View, scale: Float, listener: DynamicAnimation.OnAnimationEndListener? = null) {
            val scaleX = SpringAnimation(view, DynamicAnimation.SCALE_X, scale)
            scaleX.spring.stiffness = SpringForce.STIFFNESS_LOW
            scaleX.spring.dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
            scaleX.start()
            scaleX.addEndListener(listener)
            val scaleY = SpringAnimation(view, DynamicAnimation.SCALE_Y, scale)
            scaleY.spring.stiffness = SpringForce.STIFFNESS_LOW
            scaleY.spring.dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
            scaleY.start()
        }

        /**
         * Uses the same springs as above, but first snaps the view to the given start scales. A 0
         * keeps the current scale on that axis, so (0.5, 0, 1) snaps X to 0.5 and then springs
         * both axes to 1. The locals below shadow the parameters once those values have been
         * applied.
         */
        fun scaleAnimationBySpring(view: View, scaleX: Float, scaleY: Float, scale: Float, listener: DynamicAnimation.OnAnimationEndListener? = null) {
            if (scaleX != 0f) view.scaleX = scaleX
            if (scaleY != 0f) view.scaleY = scaleY

            val scaleX = SpringAnimation(view, DynamicAnimation.SCALE_X, scale)
            scaleX.spring.stiffness = SpringForce.STIFFNESS_LOW
            scaleX.spring.dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
            scaleX.start()
            scaleX.addEndListener(listener)
            val scaleY = SpringAnimation(view, DynamicAnimation.SCALE_Y, scale)
            scaleY.spring.stiffness = SpringForce.STIFFNESS_LOW
            scaleY.spring.dampingRatio = SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY
            scaleY.start()
        }

        /**
         * Springs translationY to move, in pixels, after first snapping to translationY unless
         * that is 0. The defaults are very low stiffness and a damping of 0.75; since that is
         * below 1, the view overshoots a little. The listener is added before start so that the
         * end is reported.
         */
        fun transYAnimationBySpring(view: View, translationY: Float, move: Float, finalPie: Float = SpringForce.STIFFNESS_VERY_LOW, finalDamPingRatio: Float = 0.75f, listener: DynamicAnimation.OnAnimationEndListener? = null) {
            if (translationY!= 0f) view.translationY = translationY
            val animation = SpringAnimation(view, DynamicAnimation.TRANSLATION_Y, move)
            animation.spring.stiffness = finalPie
            animation.spring.dampingRatio = finalDamPingRatio
            animation.addEndListener(listener)
            animation.start()
        }

        fun handGuideAnim(view: View, translationX: Float = 0f, translationY: Float = 0f) {
            view.visibility = View.VISIBLE
            // Both axes go 10 dp toward up-left and back to the base offsets, and the view is made
            // visible first so that the loop is seen.
            val a = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, translationY, translationY - DisplayUtils.dpToPx(10f), translationY)
            a.repeatCount = ValueAnimator.INFINITE
            val b = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, translationX, translationX - DisplayUtils.dpToPx(10f), translationX)
            b.repeatCount = ValueAnimator.INFINITE
            val set = AnimatorSet()
            set.playTogether(a, b)
            // The set applies its linear interpolator and its 1000 ms duration to both children.
            // Each out-and-back therefore takes one second, and the axes stay in step on every
            // repeat.
            set.interpolator = LinearInterpolator()
            set.duration = 1000
            set.start()
        }

        /**
         * Assigns the layout animation from the resource to the group and schedules it. It plays
         * on the children at the group's next layout pass, not at once.
         */
        fun runLayoutAnimationFromBottom(viewGroup: ViewGroup) {
            val animation = AnimationUtils.loadLayoutAnimation(viewGroup.context, R.anim.layout_animation_from_bottom)
            viewGroup.layoutAnimation = animation
            viewGroup.scheduleLayoutAnimation()
        }
    }
}
