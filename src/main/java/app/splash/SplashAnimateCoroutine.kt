package app.splash

import android.view.animation.AccelerateDecelerateInterpolator
import app.anim.DimensionUtils
import com.bp.healthtracker.ui.activity.SplashSecondActivity
import kotlinx.coroutines.delay

/**
 * Staggered reveal. Each animation runs 600 ms. The delays set the start times: date at 0,
 * temperature and unit at 280, weather at 560, measure at 1160, loading at 1440 ms. Everything
 * finishes about 2040 ms in. Cancelling the coroutine stops any animation not yet started.
 */
suspend fun splashAnimateCoroutine(activity: SplashSecondActivity) {
    val duration: Long = 600
    val gap = DimensionUtils.dp2px(activity, 56)

    // Hidden, offset start values must be set before animate() is called, or the views would show
    // briefly before sliding in.
    activity.getViewBinding().tvDate.alpha = 0f
    activity.getViewBinding().tvDate.translationY = gap
    activity.getViewBinding().tvTemperature.alpha = 0f
    activity.getViewBinding().tvTemperature.translationY = gap
    activity.getViewBinding().tvUnit.alpha = 0f
    activity.getViewBinding().tvUnit.translationY = gap
    activity.getViewBinding().tvWeather.alpha = 0f
    activity.getViewBinding().tvWeather.translationY = gap
    activity.getViewBinding().ivWeather.alpha = 0f
    activity.getViewBinding().ivWeather.translationY = gap
    // flMeasure and loadingPro only fade. They are never offset.
    activity.getViewBinding().flMeasure.alpha = 0f

    activity.getViewBinding().loadingPro.alpha = 0f

    activity.getViewBinding().tvDate.animate()
        .setInterpolator(AccelerateDecelerateInterpolator())
        .setDuration(duration)
        .alpha(1f)
        .translationY(0f)

    delay(280)

    activity.getViewBinding().tvTemperature.animate()
        .setInterpolator(AccelerateDecelerateInterpolator())
        .setDuration(duration).alpha(1f)
        .translationY(0f)
    activity.getViewBinding().tvUnit.animate()
        .setInterpolator(AccelerateDecelerateInterpolator())
        .setDuration(duration)
        .alpha(1f)
        .translationY(0f)

    delay(280)

    activity.getViewBinding().ivWeather.animate()
        .setInterpolator(AccelerateDecelerateInterpolator())
        .setDuration(duration)
        .alpha(1f)
        .translationY(0f)

    activity.getViewBinding().tvWeather.animate()
        .setInterpolator(AccelerateDecelerateInterpolator())
        .setDuration(duration)
        .alpha(1f)
        .translationY(0f)

    delay(600)

    activity.getViewBinding().flMeasure.animate()
        .setDuration(duration)
        .alpha(1f)

    delay(280)

    activity.getViewBinding().loadingPro.animate()
        .setDuration(duration)
        .alpha(1f)

}
