/*
 * Draws a day-by-day weather chart. Each column gets a title, an icon, a temperature label, an
 * alternating background band, an optional colored strip and a footer value, and a filled area
 * with a line runs through each DayItem's (x, y). A caller fills points with already positioned
 * items, sets itemWidth and raises needsRedraw. onDraw then renders all of that once into a cached
 * bitmap and afterwards only copies the bitmap to the screen. Touches store the column under the
 * finger in selectedIndex, and every draw then adds a marker and a rounded tip box next to that
 * point.
 */
package com.weather.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import chart.DayItem
import com.facebook.appevents.h
import com.bp.healthtracker.R
import com.weather.network.rsp.weather.WeatherInfo
import app.codec.DisplayUtils
import util.DimenUtils
import math.MathUtil
import kotlin.math.max
import kotlin.math.min

class DayWeatherView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Width of one column. Background bands, strips, footer cells and touch hit-testing all use
     * the range item.left to item.left + itemWidth, so it must match the spacing the caller used
     * for each left.
     */
    var itemWidth: Float = 0f
    /**
     * When true, each column gets a colored strip h.f(6) tall under the chart with rounded top
     * corners, and odd-column bands stop at the chart bottom. When false there is no strip, and
     * bands run h.f(6) further down instead.
     */
    var useRoundCorners = false
    /**
     * The line and area connect items in list order, and an item's position here is its column
     * index for striping and selection.
     */
    val points = ArrayList<DayItem>()
    /**
     * Must be set to true after points, itemWidth or the view size change; otherwise onDraw keeps
     * showing the old cached bitmap.
     */
    var needsRedraw: Boolean = true
    /**
     * Bands span chartTop to chartTop + chartHeight, and that bottom edge is also the baseline the
     * filled area rises from.
     */
    val chartTop = h.f(68)
    val chartHeight = h.f(120)
    private val titlePaint = TextPaint().apply {
        this.color = ContextCompat.getColor(context, R.color.t1)
        isAntiAlias = true
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 13f, resources.displayMetrics
        )
        textAlign = Paint.Align.CENTER
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }
    private val tempPaint = TextPaint().apply {
        this.color = ContextCompat.getColor(context, R.color.t2)
        isAntiAlias = true
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics
        )
        textAlign = Paint.Align.CENTER
    }
    private val footerPaint = TextPaint().apply {
        this.color = ContextCompat.getColor(context, R.color.t3)
        isAntiAlias = true
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 10f, resources.displayMetrics
        )
        textAlign = Paint.Align.CENTER
    }
    private val backPaint = Paint().apply {
        this.color = ContextCompat.getColor(context, R.color.day_back_rect)
    }
    private val bottomPaint = Paint().apply {
        this.color = ContextCompat.getColor(context, R.color.c2)
    }
    private val linePaint =
        Paint().apply {
            strokeWidth = 3f
            style = Paint.Style.STROKE
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.day_weather_line)
        }
    private val fillPaint = Paint()
    private val tipTitlePaint = TextPaint().apply {
        this.color = ContextCompat.getColor(context, R.color.t1)
        isAntiAlias = true
        textSize = h.f(16)
        textAlign = Paint.Align.LEFT
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
    }
    private val tipValuePaint = TextPaint().apply {
        this.color = ContextCompat.getColor(context, R.color.t1)
        isAntiAlias = true
        textSize = h.f(20)
        textAlign = Paint.Align.LEFT
    }
    private val tipBadgePaint = TextPaint().apply {
        this.color = ContextCompat.getColor(context, R.color.white)
        isAntiAlias = true
        textSize = h.f(10)
        textAlign = Paint.Align.CENTER
    }
    private val tipSubPaint = TextPaint().apply {
        this.color = ContextCompat.getColor(context, R.color.t1)
        isAntiAlias = true
        textSize = h.f(14)
        textAlign = Paint.Align.LEFT
    }
    /**
     * Created only in a draw with needsRedraw true, sized to the view at that moment, and reused
     * until needsRedraw is raised again.
     */
    private lateinit var mCacheBitMap: Bitmap
    /**
     * Only stroke width and style are set here, so the area keeps the Paint default color unless a
     * caller changes areaPaint.
     */
    val areaPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 2f
        style = Paint.Style.FILL_AND_STROKE
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The chart is rendered once into a cached bitmap; only the selection tip is redrawn each time
        if (needsRedraw) {
            // A new bitmap cleared to transparent on each rebuild, so nothing from an earlier
            // chart stays behind.
            mCacheBitMap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            mCacheBitMap.eraseColor(0)
            val cacheCanvas = Canvas(mCacheBitMap)
            val path = Path()
            val pathLine = Path()
            // Returns before drawing anything and leaves needsRedraw true, so the chart gets built
            // on a later draw once points exist.
            if (points.isEmpty()) {
                return
            }
            points.forEachIndexed { index, item ->
                val titleY = h.f(19) / 2 + h.f(2)
                cacheCanvas.drawText(item.title, item.x, titleY, titlePaint)
                val iconDrawable = resources.getDrawable(item.iconRes, null)
                // A square icon from h.f(24) to h.f(56) vertically, centered on item.x with
                // half-width h.f(16).
                iconDrawable.setBounds(
                    item.x.toInt() - h.f(16).toInt(),
                    h.f(24).toInt(),
                    item.x.toInt() + h.f(16).toInt(),
                    h.f(56).toInt()
                )
                iconDrawable.draw(cacheCanvas)
                val tempValueY = item.y - h.f(12)
                // unitType 0 prints the stored number as is. Otherwise it is taken as Fahrenheit,
                // so 77 becomes (77 - 32) * 5 / 9.0 = 25.0 before passing through
                // MathUtil.toCelsius.
                val tempText = if (WeatherInfo.unitType == 0) {
                    item.temperature.toString()
                } else {
                    MathUtil.toCelsius(
                        (item.temperature - 32) * 5 / 9.0
                    ).toString()
                }
                cacheCanvas.drawText("$tempText°", item.x, tempValueY, tempPaint)

                // Only odd indices (1, 3, 5…) get a band, which produces alternating stripes. The
                // h.f(1) inset on both sides leaves a gap between neighbours.
                if (index % 2 != 0) {
                    if (useRoundCorners) {
                        cacheCanvas.drawRect(
                            item.left + h.f(1),
                            chartTop,
                            item.left + itemWidth - h.f(1),
                            chartTop + chartHeight,
                            backPaint
                        )
                    } else {
                        cacheCanvas.drawRect(
                            item.left + h.f(1),
                            chartTop,
                            item.left + itemWidth - h.f(1),
                            chartTop + chartHeight + h.f(6),
                            backPaint
                        )
                    }
                }
                val verBackTop = chartTop + chartHeight
                // The area starts on the baseline under the first point and climbs to it, while
                // the line starts at the point itself. Later points extend both paths.
                if (index == 0) {
                    pathLine.moveTo(item.x, item.y)
                    path.moveTo(item.x, chartTop + chartHeight)
                    path.lineTo(item.x, item.y)
                } else if (index == points.size - 1) {
                    pathLine.lineTo(item.x, item.y)
                    path.lineTo(item.x, item.y)
                    // Dropping to the view bottom and back to the baseline before close() makes
                    // the closing edge run along the baseline to the starting corner, so the fill
                    // covers only the region under the line.
                    path.lineTo(item.x, height.toFloat())
                    path.lineTo(item.x, chartTop + chartHeight)
                    path.close()
                } else {
                    pathLine.lineTo(item.x, item.y)
                    path.lineTo(item.x, item.y)
                }

                // The radii array gives h.f(2) to the top-left and top-right corners and 0 to the
                // bottom ones, so only the strip's top is rounded.
                if (useRoundCorners) {
                    val outRadius = floatArrayOf(
                        h.f(2), h.f(2), h.f(2), h.f(2), 0.0f, 0.0f, 0.0f, 0.0f
                    )
                    fillPaint.color = item.color
                    val rect = RectF(
                        item.left + h.f(1),
                        verBackTop,
                        item.left + itemWidth - h.f(1),
                        verBackTop + h.f(6)
                    )
                    val pathRect = Path()
                    pathRect.addRoundRect(rect, outRadius, Path.Direction.CW)
                    cacheCanvas.drawPath(pathRect, fillPaint)
                }
                // Footer cell of height h.f(16) on the bottom edge, with its value drawn h.f(6)
                // above the bottom.
                cacheCanvas.drawRect(
                    item.left + h.f(1),
                    this.height - h.f(16),
                    item.left + itemWidth - h.f(1),
                    this.height.toFloat(),
                    bottomPaint
                )
                cacheCanvas.drawText(
                    item.bottomValue.toString(),
                    item.x,
                    this.height - h.f(6),
                    footerPaint
                )
            }
            // The area is drawn before the line so the line stays visible on top of the fill.
            cacheCanvas.drawPath(path, areaPaint)
            cacheCanvas.drawPath(pathLine, linePaint)
            canvas.drawBitmap(mCacheBitMap, 0f, 0f, null)
            needsRedraw = false
        } else {
            canvas.drawBitmap(mCacheBitMap, 0f, 0f, null)
        }
        val tipPaint = Paint()
        // -1 means nothing is selected. Any other value indexes points directly, so it has to stay
        // below points.size while points change.
        if (this.selectedIndex != -1) {
            val pointPaint = Paint()
            pointPaint.isAntiAlias = true
            pointPaint.color = ContextCompat.getColor(context, R.color.white)
            // White circle of radius h.f(8) under a colored one of h.f(6), which leaves a ring
            // h.f(2) wide around the selection marker.
            canvas.drawCircle(points[selectedIndex].x, points[selectedIndex].y, h.f(8), pointPaint)
            pointPaint.color =
                ContextCompat.getColor(context, R.color.weather_select_point)
            canvas.drawCircle(points[selectedIndex].x, points[selectedIndex].y, h.f(6), pointPaint)

            tipPaint.color = ContextCompat.getColor(context, R.color.day_tip_shadow_color)
            tipPaint.maskFilter = BlurMaskFilter(h.f(20), BlurMaskFilter.Blur.NORMAL)
            val item = points[selectedIndex]
            val bounds = Rect()
            tipBadgePaint.getTextBounds(item.badge, 0, item.badge.length, bounds)
            // An empty badge measures 0 wide but still adds h.f(16), so the box keeps room for the
            // badge padding either way.
            val badgeWidth = bounds.width().toFloat() + h.f(16)
            tipTitlePaint.getTextBounds(item.title, 0, item.title.length, bounds)
            val titleWidth = bounds.width().toFloat()
            tipSubPaint.getTextBounds(item.subtitle, 0, item.subtitle.length, bounds)
            val subtitleWidth = bounds.width().toFloat() + h.f(6)
            // Restored on every draw because an earlier draw may have left the reduced size set.
            tipValuePaint.textSize = h.f(20)
            tipValuePaint.getTextBounds(item.value(), 0, item.value().length, bounds)
            var valueWidth = bounds.width()
            // A value wider than half the screen is measured again at 75% size; for example, a
            // size of 20 becomes 15 in the same units.
            if (valueWidth > DisplayUtils.getDisplayMetrics().widthPixels / 2) {
                tipValuePaint.textSize = h.f(20) * 0.75f
                tipValuePaint.getTextBounds(item.value(), 0, item.value().length, bounds)
                valueWidth = bounds.width()
            }
            // Width is the larger of title plus badge and subtitle, raised to at least the value
            // width, passed through plusDp with 20 and never below h.f(110). For example, widths
            // 80 + 40 against 90 give 120, then 120 against a value of 100 stays 120.
            val boxWidth = DimenUtils.plusDp(
                max(titleWidth + badgeWidth, subtitleWidth).toInt().coerceAtLeast(valueWidth), 20
            ).coerceAtLeast(h.f(110))
            val boxHeight = h.f(100)
            val cornerRadius = h.f(18)
            val radius: FloatArray
            val left: Float
            val right: Float
            val top: Float
            val bottom: Float
            // The box goes right of the point when it fits, otherwise left, and below when it
            // fits, otherwise above. The corner touching the point gets radius 0, while the rest
            // use cornerRadius.
            if (width - points[selectedIndex].x >= boxWidth) {
                left = points[selectedIndex].x
                right = left + boxWidth
                if (height - points[selectedIndex].y >= boxHeight) {
                    top = points[selectedIndex].y
                    bottom = top + boxHeight
                    // addRoundRect takes radii in the order top-left, top-right, bottom-right,
                    // bottom-left, so the leading zeros square off the top-left corner at the
                    // point.
                    radius = floatArrayOf(
                        0f, 0f, cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius
                    )
                } else {
                    bottom = points[selectedIndex].y
                    top = bottom - boxHeight
                    // The trailing zeros square off the bottom-left corner, where the point sits
                    // when the box is above and to the right.
                    radius = floatArrayOf(
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius, 0f, 0f
                    )
                }
            } else {
                right = points[selectedIndex].x
                left = right - boxWidth
                if (height - points[selectedIndex].y >= boxHeight) {
                    top = points[selectedIndex].y
                    bottom = top + boxHeight
                    // Zeros in the second pair square off the top-right corner, for a box below
                    // and to the left.
                    radius = floatArrayOf(
                        cornerRadius, cornerRadius, 0f, 0f,
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius
                    )
                } else {
                    bottom = points[selectedIndex].y
                    top = bottom - boxHeight
                    // Zeros in the third pair square off the bottom-right corner, for a box above
                    // and to the left.
                    radius = floatArrayOf(
                        cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                        0f, 0f, cornerRadius, cornerRadius
                    )
                }
            }
            // The blurred shadow is drawn first, 14 pixels lower, with the paint's default fill
            // style, so the fill and stroke drawn next cover all of it except the soft edge below.
            val shadowRect = RectF(left, top + 14f, right, bottom + 14f)
            val shadowPath = Path()
            shadowPath.addRoundRect(shadowRect, radius, Path.Direction.CW)
            canvas.drawPath(shadowPath, tipPaint)
            tipPaint.style = Paint.Style.FILL
            tipPaint.color = ContextCompat.getColor(context, R.color.c1_1_start)
            tipPaint.maskFilter = null
            val mainRect = RectF(left, top, right, bottom)
            val mainPath = Path()
            mainPath.addRoundRect(mainRect, radius, Path.Direction.CW)
            canvas.drawPath(mainPath, tipPaint)

            val strokeRect = RectF(left, top, right, bottom)
            val strokePath = Path()
            tipPaint.style = Paint.Style.STROKE
            tipPaint.strokeWidth = h.f(1)
            tipPaint.color = ContextCompat.getColor(context, R.color.c3)
            strokePath.addRoundRect(strokeRect, radius, Path.Direction.CW)
            canvas.drawPath(strokePath, tipPaint)
            val textStartX = left + h.f(10)
            // The title baseline sits h.f(10) + cornerRadius below the box top, so the text clears
            // the rounded corner. The value and subtitle lines are placed from this baseline.
            val textStartY = h.f(10) + cornerRadius + top
            canvas.drawText(item.title, textStartX, textStartY, tipTitlePaint)
            if (!TextUtils.isEmpty(item.badge)) {
                // Measured again here to get the title's right edge. The badge pill starts just
                // after it, at the position plusDp gives for 4.
                val titleWidthActual =
                    Rect().apply { tipTitlePaint.getTextBounds(item.title, 0, item.title.length, this) }
                        .let {
                            it.width() + textStartX
                        }
                val badgeTextWidth =
                    Rect().apply { tipBadgePaint.getTextBounds(item.badge, 0, item.badge.length, this) }
                        .width()
                val round = floatArrayOf(
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius
                )
                // The pill's height follows from plusDp with 18 applied to its top. Its width is
                // the badge text plus h.f(16), the same padding used for the box width.
                val badgeRect = RectF(
                    DimenUtils.plusDp(titleWidthActual, 4),
                    h.f(12) + top,
                    DimenUtils.plusDp(titleWidthActual, 4) + badgeTextWidth + h.f(16),
                    DimenUtils.plusDp(h.f(12) + top, 18)
                )

                val badgePath = Path()
                badgePath.addRoundRect(badgeRect, round, Path.Direction.CW)
                val badgeBgPaint = Paint().apply {
                    style = Paint.Style.FILL_AND_STROKE
                    isAntiAlias = true
                    color = item.color
                }
                canvas.drawPath(badgePath, badgeBgPaint)
                canvas.drawText(
                    item.badge,
                    badgeRect.centerX(),
                    DimenUtils.plusDp(badgeRect.centerY(), 3),
                    tipBadgePaint
                )
            }
            // The value and subtitle baselines are plusDp steps of 30 and 52 from the title
            // baseline.
            canvas.drawText(item.value(), textStartX, DimenUtils.plusDp(textStartY, 30), tipValuePaint)

            canvas.drawText(item.subtitle, textStartX, DimenUtils.plusDp(textStartY, 52), tipSubPaint)
        }
    }

    var selectedIndex = -1

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val b = super.onTouchEvent(event)
        // Only DOWN and MOVE change the selection, so the last selected column stays marked after
        // the finger lifts.
        if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN) {
            if (points.size == 0) {
                return b
            }
            for (i in 0 until points.size) {
                // The first column whose range contains x wins, so an x exactly on a shared edge
                // goes to the left column. When no column matches, selectedIndex keeps its
                // previous value.
                if (event.x >= points[i].left && event.x <= points[i].left + itemWidth) {
                    selectedIndex = i
                    break
                }
            }
            postInvalidate()
            // Returning true for DOWN keeps MOVE events coming, so dragging moves the tip from
            // column to column.
            return true
        }
        return b
    }

    /**
     * Takes the exact size when given and otherwise falls back to 75 pixels per side. Under
     * AT_MOST this is capped by the limit, so a limit of 50 yields 50.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)

        val desiredWidth = 75

        val widthSize: Int
        when (widthSpecMode) {
            MeasureSpec.EXACTLY -> widthSize = widthSpecSize
            MeasureSpec.AT_MOST -> widthSize = min(desiredWidth, widthSpecSize)
            MeasureSpec.UNSPECIFIED -> widthSize = desiredWidth
            else -> widthSize = desiredWidth
        }

        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)

        val desiredHeight = 75

        val heightSize: Int
        when (heightSpecMode) {
            MeasureSpec.EXACTLY -> heightSize = heightSpecSize
            MeasureSpec.AT_MOST -> heightSize = min(desiredHeight, heightSpecSize)
            MeasureSpec.UNSPECIFIED -> heightSize = desiredHeight
            else -> heightSize = desiredHeight
        }

        setMeasuredDimension(widthSize, heightSize)
    }

}
