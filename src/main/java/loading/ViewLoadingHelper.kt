/*
 * Gathers view helpers: a looping scale pulse, a click listener that drops repeats within 500 ms,
 * and status-bar top padding for a ViewGroup. Each pulse's AnimatorSet is stored in a shared map
 * under a key built from the view id. startPulse and stopPulse pair up through that key.
 */
package loading

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.view.ViewCompat
import app.anim.InsetAttachListener
import app.anim.WindowInsetsHelper
import com.bumptech.glide.e
import kotlin.jvm.internal.Ref

object ViewLoadingHelper {
    /**
     * Keys are the view id followed by "0", so views with the same id, including views with no id,
     * share one slot.
     */
    val animators = HashMap<String?, AnimatorSet?>()

    fun startPulse(view: View) {
        val key = view.id.toString() + "0"
        // The previous set for this key is cancelled before it is replaced, so it stops driving
        // this view's scale.
        if (animators[key] != null) {
            animators[key]?.cancel()
        }
        // 创建两个动画器，分别控制X轴和Y轴的缩放动画
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 1.1f, 1.0f) // X轴在1.0和1.1之间缩放
        scaleX.repeatCount = ValueAnimator.INFINITE  // 无限循环
        scaleX.repeatMode = ValueAnimator.REVERSE    // 反向播放
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 1.1f, 1.0f) // Y轴在1.0和1.1之间缩放
        scaleY.repeatCount = ValueAnimator.INFINITE  // 无限循环
        scaleY.repeatMode = ValueAnimator.REVERSE    // 反向播放
        // 创建AnimatorSet来同时播放动画
        animators[key] = AnimatorSet()
        animators[key]?.playTogether(scaleX, scaleY)
        // 设置线性插值器
        animators[key]?.setInterpolator(LinearInterpolator())
        // On an AnimatorSet this duration goes to each child. With REVERSE, the 1.0 to 1.1 to 1.0
        // path plays backwards on every other repeat, which traces the same values.
        animators[key]?.duration = 1600
        // 启动动画
        animators[key]?.start()
    }

    fun stopPulse(view: View) {
        val key = view.id.toString() + "0"
        animators[key]?.cancel()
        // The key stays in the map with a null value, so a later stopPulse or startPulse finds
        // nothing to cancel.
        animators[key] = null
    }

    // 防抖点击
    fun setDebouncedClick(view: View, action: (View) -> Unit) {
        // Each call makes a fresh LongRef starting at 0, so the first click after every
        // registration always passes.
        val lastClickTime = Ref.LongRef()
        view.setOnClickListener(
            DebouncedClickListener(
                lastClickTime,
                500L,
                action
            )
        )
    }

    fun applyStatusBarPadding(view: View) {
        if (view !is ViewGroup) return
        // view已经附加到窗口了
        if (ViewCompat.isAttachedToWindow(view)) {
            val sbHeight: Int = WindowInsetsHelper.getStatusBarHeight(view.context)
            view.setPadding(
                view.paddingLeft,
                sbHeight + e.d(view.getContext(), 0),
                view.paddingRight,
                view.paddingBottom
            )
        } else {
            // view未附加到窗口
            view.addOnAttachStateChangeListener(
                InsetAttachListener(
                    view,
                    view,
                    0,
                    0
                )
            )
        }
    }
}
