package com.bp.healthtracker.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.project.baseres.util.AnimUtils

/**
 * The "add" button of the home cards: a background, a centred label and an optional light layer.
 * It shrinks while pressed and springs back on release; startAnim makes it breathe until
 * cancelled.
 */
class B1SpringButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val backgroundView: View? = View(context)

    val textView: AppCompatTextView? = AppCompatTextView(context).apply { gravity = Gravity.CENTER }

    private val lightView: View = View(context).apply { visibility = GONE }

    /** Whether the light layer may show. */
    var lightEnabled: Boolean = false

    var isAnimating: Boolean = false

    var animator: ValueAnimator? = null

    private var running = false

    val bgView: View?
        get() = backgroundView

    var text: CharSequence?
        get() = textView?.text
        set(value) {
            textView?.text = value
        }

    init {
        addView(backgroundView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(lightView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // The label a layout gives it (android:text), as a TextView takes it.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run {
            text = getText(0)
            recycle()
        }
    }

    fun setLightVisible(visible: Boolean) {
        lightView.visibility = if (visible && lightEnabled) VISIBLE else GONE
    }

    fun setRunning(running: Boolean) {
        this.running = running
    }

    /** Click listener that ignores taps while the press animation still runs. */
    fun setSafeOnClickListener(action: (View) -> Unit) {
        setOnClickListener { if (!running) action(it) }
    }

    /** Breathes (scale 1 to 1.06 and back) until the animator is cancelled. */
    fun startAnim() {
        animator?.cancel()
        isAnimating = true
        animator = ValueAnimator.ofFloat(1f, 1.06f, 1f).apply {
            duration = 1200
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val scale = it.animatedValue as Float
                scaleX = scale
                scaleY = scale
            }
            start()
        }
    }

    fun endSpring() {
        running = false
        AnimUtils.scaleAnimationBySpring(this, 1f)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startSpring(this)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> endSpring()
        }
        return super.onTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        isAnimating = false
        super.onDetachedFromWindow()
    }

    companion object {
        /** Shrinks the button while it is pressed. */
        @JvmStatic
        fun startSpring(button: B1SpringButton) {
            button.running = true
            button.animate().setDuration(150).scaleX(0.9f).scaleY(0.9f)
                .withEndAction { button.running = false }.start()
        }
    }
}
