/*
 * Stacks a GradientRoundProgress ring that fills the frame with a centred heart image on top.
 * progress reads and writes the ring's own progress, and setShowImage toggles the image.
 */
package com.bp.healthtracker.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.bp.healthtracker.R

/**
 * The round progress of a heart-rate measurement (0..100 over the measuring time) with the heart
 * image in its middle while measuring.
 */
class HeartRateProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The layout attributes go to the ring as well, and its maximum of 100 puts progress on a
     * 0..100 scale.
     */
    private val ring = GradientRoundProgress(context, attrs).apply { setMax(100) }
    private val image = AppCompatImageView(context).apply {
        setImageResource(R.drawable.ic_heart_rate_measure)
    }

    var progress: Int
        get() = ring.progress
        set(value) {
            ring.progress = value
        }

    init {
        addView(ring, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(image, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setShowImage(show: Boolean) {
        image.visibility = if (show) VISIBLE else INVISIBLE
    }
}
