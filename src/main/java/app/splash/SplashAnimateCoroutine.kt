/*
 * Plays the splash screen's staggered entrance: every listed view is hidden first, then faded in
 * one group after another, and most of them also slide up into place. Each animation lasts 600 ms,
 * and suspending delays between the starts set the order. The coroutine returns once the last
 * animation has begun, not when it ends.
 */
package app.splash

import android.view.animation.AccelerateDecelerateInterpolator
import app.anim.DimensionUtils
import com.bp.healthtracker.ui.activity.SplashSecondActivity
import kotlinx.coroutines.delay

suspend fun splashAnimateCoroutine(activity: SplashSecondActivity) {
    val duration: Long = 600
    val gap = DimensionUtils.dp2px(activity, 56)

    // Hiding everything first keeps views from showing at their final spot before their turn; gap
    // starts each text and icon 56 dp below its place.
    activity.binding.tvDate.alpha = 0f
    activity.binding.tvDate.translationY = gap
    activity.binding.tvTemperature.alpha = 0f
    activity.binding.tvTemperature.translationY = gap
    activity.binding.tvUnit.alpha = 0f
    activity.binding.tvUnit.translationY = gap
    activity.binding.tvWeather.alpha = 0f
    activity.binding.tvWeather.translationY = gap
    activity.binding.ivWeather.alpha = 0f
    activity.binding.ivWeather.translationY = gap
    activity.binding.flMeasure.alpha = 0f

    activity.binding.loadingPro.alpha = 0f

    activity.binding.tvDate.animate()
        .setInterpolator(AccelerateDecelerateInterpolator())
        .setDuration(duration)
        .alpha(1f)
        .translationY(0f)

    // animate() returns at once, so these delays only space out the start times: 0, 280, 560, 1160
    // and 1440 ms.
    delay(280)

    activity.binding.tvTemperature.animate()
        .setInterpolator(AccelerateDecelerateInterpolator())
        .setDuration(duration).alpha(1f)
        .translationY(0f)
    activity.binding.tvUnit.animate()
        .setInterpolator(AccelerateDecelerateInterpolator())
        .setDuration(duration)
        .alpha(1f)
        .translationY(0f)

    delay(280)

    activity.binding.ivWeather.animate()
        .setInterpolator(AccelerateDecelerateInterpolator())
        .setDuration(duration)
        .alpha(1f)
        .translationY(0f)

    activity.binding.tvWeather.animate()
        .setInterpolator(AccelerateDecelerateInterpolator())
        .setDuration(duration)
        .alpha(1f)
        .translationY(0f)

    // The weather pair started at 560 ms, so this 600 ms wait lets it finish before the measure
    // block fades in at 1160 ms.
    delay(600)

    activity.binding.flMeasure.animate()
        .setDuration(duration)
        .alpha(1f)

    delay(280)

    activity.binding.loadingPro.animate()
        .setDuration(duration)
        .alpha(1f)

}
