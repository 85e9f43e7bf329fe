/*
 * Draws a horizontal gauge. setData copies the colours and stops and sets the progress, which is
 * kept in 0..100. onMeasure gives a 48 dp default height. onDraw paints the segments, then, if
 * showProgress is set, a white marker and the centred label above it.
 */
package com.bp.healthtracker.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The gauge of a result screen: coloured segments that end at [stops] (on a 0..100 scale), a
 * marker at the progress value and the result label above it.
 */
class RecordDetailsProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var colors: ArrayList<Int> = arrayListOf()
    var stops: ArrayList<Int> = arrayListOf()

    @JvmField
    var animationProgress: Float = 1f

    @JvmField
    var expanded: Boolean = true

    private var progress = 0
    private var label: String = ""
    private var showProgress = true

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textAlign = Paint.Align.CENTER
        textSize = 12f * resources.displayMetrics.density
    }
    private val rect = RectF()

    fun setData(colors: List<Int>, stops: List<Int>, progress: Int, label: String) {
        // Copying the lists means later changes to the caller's lists do not reach the gauge.
        this.colors = ArrayList(colors)
        this.stops = ArrayList(stops)
        setProgress(progress, label)
    }

    fun setProgress(progress: Int, label: String) {
        this.progress = progress.coerceIn(0, 100)
        this.label = label
        invalidate()
    }

    fun setShowProgress(show: Boolean) {
        showProgress = show
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        // resolveSize uses 48 dp unless the parent's spec limits or fixes the height. The width is
        // the spec's size.
        val height = resolveSize((48 * density).toInt(), heightMeasureSpec)
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val density = resources.displayMetrics.density
        val left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        val barHeight = 8 * density
        // The 8 dp bar sits 4 dp above the bottom padding, leaving the space above it for the
        // label.
        val barTop = height - paddingBottom - barHeight - 4 * density
        var start = 0
        // Each colour fills the range from the previous stop to its own stop.
        colors.forEachIndexed { index, color ->
            val end = stops.getOrNull(index) ?: 100
            barPaint.color = color
            // A colour without a stop ends at 100. Three colours with stops 40 and 70 fill 0..40,
            // 40..70 and 70..100 of the bar width.
            rect.set(
                left + (right - left) * start / 100f, barTop,
                left + (right - left) * end / 100f, barTop + barHeight
            )
            canvas.drawRect(rect, barPaint)
            start = end
        }
        if (!showProgress) return
        val x = left + (right - left) * progress / 100f
        // The marker's radius equals the bar height, so it is a 16 dp circle centred on the bar.
        canvas.drawCircle(x, barTop + barHeight / 2, barHeight, markerPaint)
        // The label's centre is held at least 30 dp inside each edge. At progress 0 the label
        // centres at left plus 30 dp rather than at the very edge.
        canvas.drawText(label, x.coerceIn(left + 30 * density, right - 30 * density), barTop - 8 * density, textPaint)
    }
}
