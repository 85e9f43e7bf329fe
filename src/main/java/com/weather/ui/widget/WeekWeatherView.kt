/*
 * Draws a week forecast as side-by-side columns, one per WeekDayItem in items, taking each
 * column's position, day label, icon, temperature bar rectangle and colors from the item. onDraw
 * renders every column into an off-screen bitmap and then keeps reusing that bitmap until
 * needsRedraw is set true again, so callers must fill items, set itemWidth and the flags, and then
 * set needsRedraw after any change. Touch down and move events map the finger's x to a column and
 * store it in selectedIndex, then request a redraw. The tip card for that column is painted
 * straight onto the view canvas on every draw, on top of the cached bitmap, so changing the
 * selection never rebuilds the cache.
 */
package com.weather.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat

import chart.WeekDayItem

import com.facebook.appevents.f
import com.bp.healthtracker.R
import com.weather.network.rsp.weather.WeatherInfo

import math.MathUtil

class WeekWeatherView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Allocated in the redraw branch of onDraw at the view's current size. Drawing it before that
     * would throw, which needsRedraw starting as true prevents.
     */
    private lateinit var cacheBitmap: Bitmap
    /**
     * Cleared only after a full pass over items finishes. An empty list or an exception leaves it
     * true, so the next draw rebuilds the cache.
     */
    var needsRedraw = true
    /**
     * Columns in drawing order. Hit testing in onTouchEvent walks this list and takes the first
     * column whose span holds the touch.
     */
    val items = ArrayList<WeekDayItem>()
    /**
     * Top of the chart band, below the date row and the icons, which reach down to y 56.f.
     */
    val topMargin = 64.f
    /**
     * The optional bottom bar and the extended stripe both start at topMargin + chartHeight.
     */
    val chartHeight = 194.f
    private val dateTextPaint = TextPaint()
    /**
     * Used for stripes, bars and hit testing. While it stays at 0, each column is a zero-width
     * target that only an exact x match selects.
     */
    var itemWidth = 0F
    private val tempTextPaint = TextPaint()

    private val precipTextPaint = TextPaint()
    private val backgroundPaint = Paint()
    private val bottomPaint = Paint()
    private val highlightPaint = Paint()
    private val titlePaint = TextPaint()
    private val valuePaint = TextPaint()
    private val tagTextPaint = TextPaint()
    private val subtitlePaint = TextPaint()

    /**
     * When true, the first column's date and high/low texts use color t4 instead of t1/t2.
     */
    var highlightFirstItem = false
    /**
     * Chooses between a 6.f colored bar under the chart and a background stripe that is 6.f taller
     * and fills the same gap.
     */
    var showBottomBar = false
    init {

        // Column texts are sized in sp through applyDimension, while the tip-card texts further
        // down are sized by passing values through f.
        dateTextPaint.color = ContextCompat.getColor(context, R.color.t1)
        dateTextPaint.isAntiAlias = true
        dateTextPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, resources.displayMetrics)
        dateTextPaint.textAlign = Paint.Align.CENTER
        dateTextPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        tempTextPaint.color = ContextCompat.getColor(context, R.color.t2)
        tempTextPaint.isAntiAlias = true
        tempTextPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14F, resources.displayMetrics)
        tempTextPaint.textAlign = Paint.Align.CENTER
        precipTextPaint.color = ContextCompat.getColor(context, R.color.t3)
        precipTextPaint.isAntiAlias = true
        precipTextPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10F, resources.displayMetrics)

        precipTextPaint.textAlign = Paint.Align.CENTER

        backgroundPaint.color = ContextCompat.getColor(context, R.color.day_back_rect)
        bottomPaint.color = ContextCompat.getColor(context, R.color.c2)


        titlePaint.color = ContextCompat.getColor(context, R.color.t1)
        titlePaint.isAntiAlias = true
        titlePaint.textSize = 16f.f
        titlePaint.textAlign = Paint.Align.LEFT
        titlePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
        valuePaint.color = ContextCompat.getColor(context, R.color.t1)
        valuePaint.isAntiAlias = true
        valuePaint.textSize = 20f.f
        valuePaint.textAlign = Paint.Align.LEFT
        tagTextPaint.color = ContextCompat.getColor(context, R.color.white)
        tagTextPaint.isAntiAlias = true
        tagTextPaint.textSize = 10f.f
        tagTextPaint.textAlign = Paint.Align.CENTER
        subtitlePaint.color = ContextCompat.getColor(context, R.color.t1)
        subtitlePaint.isAntiAlias = true
        subtitlePaint.textSize = 14f.f
        subtitlePaint.textAlign = Paint.Align.LEFT
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            if (!needsRedraw) {
                canvas.drawBitmap(cacheBitmap, 0F, 0F, null)
            } else {
                // A new bitmap is made on every rebuild. If width or height is 0, createBitmap
                // throws IllegalArgumentException, the catch below swallows it, nothing is drawn
                // and needsRedraw stays true.
                cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                cacheBitmap.eraseColor(Color.TRANSPARENT)
                val cacheCanvas = Canvas(cacheBitmap)
                // Returning here skips clearing needsRedraw and skips drawSelectedTip, so the view
                // stays blank and every later draw allocates a new bitmap again.
                if (items.isEmpty()) {
                    return
                }
                // Extra stripe height used when no bottom bar is shown; it matches the 6.f bar
                // height drawn further down.
                val marginKidney = 6.f
                items.forEachIndexed { index, item ->
                    if (highlightFirstItem && index == 0) {
                        dateTextPaint.color = ContextCompat.getColor(context, R.color.t4)

                    } else {
                        dateTextPaint.color = ContextCompat.getColor(context, R.color.t1)

                    }
                    cacheCanvas.drawText(item.day, item.centerX, 19.f / 2 + 2.f, dateTextPaint)

                    val drawable = resources.getDrawable(item.dayIcon, null)
                    // The icon is a 32.f square centred on the column and spans y 24.f to 56.f.
                    // Each coordinate is truncated to Int on its own.
                    drawable.bounds =
                        Rect(
                            item.centerX.toInt() - 16.f.toInt(),
                            24.f.toInt(),
                            item.centerX.toInt() + 16.f.toInt(),
                            56.f.toInt()
                        )
                    drawable.draw(cacheCanvas)
                    // Even-indexed columns (0, 2, 4 and so on) get a background stripe, inset 1.f
                    // on each side so neighbouring stripes never touch.
                    if (index % 2 == 0) {
                        if (showBottomBar) {
                            cacheCanvas.drawRect(
                                item.x + 1.f,
                                topMargin,
                                item.x + itemWidth - 1.f,
                                topMargin + chartHeight,
                                backgroundPaint
                            )
                        } else {
                            cacheCanvas.drawRect(
                                item.x + 1.f,
                                topMargin,
                                item.x + itemWidth - 1.f,
                                topMargin + chartHeight + marginKidney,
                                backgroundPaint
                            )
                        }
                    }
                    val temperatureRect = item.temperatureRect
                    val pp = Paint()
                    pp.isAntiAlias = true
                    // A zero-height range is drawn as a dot of radius 3.f in the start color,
                    // since a gradient between two equal y values has no extent.
                    if (temperatureRect.top == temperatureRect.bottom) {
                        pp.color = item.temperatureColorStart
                        cacheCanvas.drawCircle(
                            temperatureRect.centerX(),
                            temperatureRect.centerY(),
                            3.f,
                            pp
                        )
                    } else {
                        // All four corners are rounded by 3.f. The gradient runs from the start
                        // color at the top to the end color at the bottom, and CLAMP holds the end
                        // colors beyond the rect.
                        val radii = floatArrayOf(3.f, 3.f, 3.f, 3.f, 3.f, 3.f, 3.f, 3.f)
                        val shader = LinearGradient(
                            temperatureRect.centerX(),
                            temperatureRect.top,
                            temperatureRect.centerX(),
                            temperatureRect.bottom,
                            item.temperatureColorStart,
                            item.temperatureColorEnd,
                            Shader.TileMode.CLAMP
                        )
                        pp.shader = shader
                        val path = Path()
                        path.addRoundRect(temperatureRect, radii, Path.Direction.CW)
                        cacheCanvas.drawPath(path, pp)
                    }
                    if (highlightFirstItem && index == 0) {
                        tempTextPaint.color = ContextCompat.getColor(context, R.color.t4)

                    } else {
                        tempTextPaint.color = ContextCompat.getColor(context, R.color.t2)

                    }

                    // unitType 0 prints the stored value. Any other unitType applies (t - 32) * 5
                    // / 9.0; for example, 77 gives 45 * 5 / 9.0 = 25.0, which is then passed to
                    // MathUtil.round.
                    var tempStr = if (WeatherInfo.unitType == 0) {
                        item.temperatureHigh.toString()
                    } else {
                        val f = ((item.temperatureHigh - 32) * 5 / 9.0)
                        MathUtil.round(f).toString()
                    }
                    cacheCanvas.drawText(
                        "${tempStr}°",
                        item.centerX,
                        item.temperatureHighY,
                        tempTextPaint
                    )
                    // Same conversion for the low value, drawn at the item's own temperatureLowY
                    // baseline.
                    tempStr = if (WeatherInfo.unitType == 0) {
                        item.temperatureLow.toString()
                    } else {
                        val f = ((item.temperatureLow - 32) * 5 / 9.0)
                        MathUtil.round(f).toString()
                    }
                    cacheCanvas.drawText(
                        "${tempStr}°",
                        item.centerX,
                        item.temperatureLowY,
                        tempTextPaint
                    )

                    if (showBottomBar) {
                        // Radii pairs run top-left, top-right, bottom-right, bottom-left, so only
                        // the top corners are rounded by 2.f and the bar's bottom edge stays flat.
                        val radii = floatArrayOf(
                            2.f, 2.f, 2.f, 2.f, 0f, 0f, 0f, 0f
                        )
                        val precipitationRect = RectF(
                            item.x + 1.f,
                            topMargin + chartHeight,
                            item.x + itemWidth - 1.f,
                            topMargin + chartHeight + 6.f
                        )
                        highlightPaint.color = item.highlightColor
                        val path = Path()
                        path.addRoundRect(precipitationRect, radii, Path.Direction.CW)
                        cacheCanvas.drawPath(path, highlightPaint)
                    }
                    // Every column gets a strip covering the last 16.f of the view height, with
                    // the mmHg value centred at baseline height - 6.f.
                    cacheCanvas.drawRect(
                        item.x + 1.f,
                        height - 16.f,
                        item.x + itemWidth - 1.f,
                        height.toFloat(),
                        bottomPaint
                    )
                    cacheCanvas.drawText(
                        item.mmHg.toString(),
                        item.centerX,
                        height - 6.f,
                        precipTextPaint
                    )
                }   // end items.forEachIndexed
                canvas.drawBitmap(cacheBitmap, 0F, 0F, null)
                needsRedraw = false

            }
            // Runs in both branches, so the tip follows selectedIndex even when the cached bitmap
            // is reused.
            drawSelectedTip(canvas)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Draws the card for selectedIndex, anchored at the column's centerX and the vertical centre
     * of its temperatureRect. It draws a blurred shadow, then the filled card, then a 1.f outline,
     * then the day title with an optional tag pill, and finally the value and subtitle lines. A
     * selectedIndex of -1 draws nothing.
     */
    private fun drawSelectedTip(canvas: Canvas?) {
        val p = Paint()
        if (selectedIndex != -1) {
            p.color = ContextCompat.getColor(context, R.color.day_tip_shadow_color)

            p.maskFilter = BlurMaskFilter(20.f, BlurMaskFilter.Blur.NORMAL)
            val item = items[selectedIndex]

            val rt = Rect()
            // rt is reused for every measurement, and only its width is read after each call.
            tagTextPaint.getTextBounds(item.tagText, 0, item.tagText.length, rt)
            // Includes 16.f of pill padding, which is added even when tagText is empty.
            val tagWidth = rt.width() + 16.f

            titlePaint.getTextBounds(item.day, 0, item.day.length, rt)
            val titleWidth = rt.width()
            subtitlePaint.getTextBounds(item.subtitle, 0, item.subtitle.length, rt)
            val subtitleWidth = rt.width() + 6.f
            valuePaint.getTextBounds(item.valueText, 0, item.valueText.length, rt)
            val valueWidth = rt.width()
            // The width is the largest of three widths: title plus tag, subtitle plus 6.f, and
            // value. That largest width is truncated to Int, 20.f is added, and 110.f is the
            // floor, so short texts always give a 110.f card.
            val tipWidth =
                maxOf(maxOf(maxOf(tagWidth + titleWidth, subtitleWidth).toInt(), valueWidth) + 20.f, 110.f)
            val tipHeight = 100f.f
            val divH = 18f.f
            val left: Float
            val right: Float
            val radii: FloatArray
            val top: Float
            val bottom: Float
            // Tip goes right of the item when it fits, else left; below when there is room, else above
            if (width - item.centerX > tipWidth) {
                left = item.centerX
                right = item.centerX + tipWidth
                // The card goes below the anchor only when more than tipHeight is left between the
                // anchor and the view's bottom edge.
                if (height - item.temperatureRect.centerY() > tipHeight) {
                    radii = floatArrayOf(
                        0f, 0f,
                        divH, divH,
                        divH, divH,
                        divH, divH
                    )
                    top = item.temperatureRect.centerY()
                    bottom = item.temperatureRect.centerY() + tipHeight
                } else {
                    radii = floatArrayOf(
                        divH, divH,
                        divH, divH,
                        divH, divH,
                        0f, 0f
                    )
                    top = item.temperatureRect.centerY() - tipHeight
                    bottom = item.temperatureRect.centerY()
                }
            } else {
                left = item.centerX - tipWidth
                right = item.centerX
                if (height - item.temperatureRect.centerY() > tipHeight) {
                    radii = floatArrayOf(
                        divH, divH,
                        0f, 0f,
                        divH, divH,
                        divH, divH

                    )
                    top = item.temperatureRect.centerY()
                    bottom = item.temperatureRect.centerY() + tipHeight
                } else {
                    radii = floatArrayOf(
                        divH, divH,
                        divH, divH,
                        0f, 0f,
                        divH, divH

                    )
                    top = item.temperatureRect.centerY() - tipHeight
                    bottom = item.temperatureRect.centerY()
                }
            }
            // The shadow uses the same shape shifted down by a raw 14 px (not passed through f)
            // and is drawn first, so the card covers its upper part.
            val shargRect = RectF(left, top + 14f, right, bottom + 14f)
            val shadowPath = Path()
            shadowPath.addRoundRect(shargRect, radii, Path.Direction.CW)
            canvas?.drawPath(shadowPath, p)

            // The same Paint is reused here, and clearing the mask filter keeps the card edge
            // sharp instead of blurred.
            p.style = Paint.Style.FILL
            p.color = ContextCompat.getColor(context, R.color.c1_1_start)
            p.maskFilter = null
            val rect = RectF(left, top, right, bottom)
            val path = Path()
            path.addRoundRect(rect, radii, Path.Direction.CW)
            canvas?.drawPath(path, p)

            // The outline is drawn last so it sits over the fill edge.
            val strokeRect = RectF(left, top, right, bottom)
            val strokePath = Path()
            p.style = Paint.Style.STROKE
            p.strokeWidth = 1.f
            p.color = ContextCompat.getColor(context, R.color.c3)
            strokePath.addRoundRect(strokeRect, radii, Path.Direction.CW)
            canvas?.drawPath(strokePath, p)


            val paddingTitle = left + 10.f
            // The title baseline sits divH + 10.f below the card top. The value and subtitle lines
            // follow at fixed offsets of 30.f and 52.f below it.
            val titleY = top + divH + 10.f

            canvas?.drawText(item.day, paddingTitle, titleY, titlePaint)
            // The pill sits 4.f to the right of the measured title width and spans top + 12.f to
            // top + 30.f, filled with the column's highlightColor. Its text is placed 3.f below
            // the pill centre as an approximate baseline.
            if (item.tagText.isNotEmpty()) {
                val rt1 = Rect()
                titlePaint.getTextBounds(item.day, 0, item.day.length, rt1)
                val tWidth = rt1.width()
                tagTextPaint.getTextBounds(item.tagText, 0, item.tagText.length, rt1)
                val tagTextWidth = rt1.width()
                val tipRadii = floatArrayOf(
                    divH, divH,
                    divH, divH,
                    divH, divH,
                    divH, divH
                )

                val tipRect = RectF(
                    paddingTitle + tWidth + 4.f,
                    top + 12.f,
                    paddingTitle + tWidth + 4.f + tagTextWidth + 16.f,
                    top + 12.f + 18.f
                )
                val tagPath = Path()
                tagPath.addRoundRect(tipRect, tipRadii, Path.Direction.CW)
                val tagBgPaint = Paint().apply {
                    style = Paint.Style.FILL_AND_STROKE
                    isAntiAlias = true
                    color = item.highlightColor
                }


                canvas?.drawPath(tagPath, tagBgPaint)
                canvas?.drawText(
                    item.tagText,
                    tipRect.centerX(),
                    tipRect.centerY() + 3.f,
                    tagTextPaint
                )
            }
            canvas?.drawText(item.valueText, paddingTitle, titleY + 30.f, valuePaint)
            canvas?.drawText(item.subtitle, paddingTitle, titleY + 52.f, subtitlePaint)

        }
    }

    /**
     * -1 means no selection. Within this class only onTouchEvent sets it, and it keeps its last
     * value when a touch falls between or beyond the columns.
     */
    var selectedIndex = -1
    /**
     * Down and move events are consumed by returning true, so the view keeps receiving the move
     * stream. Other actions return whatever View.onTouchEvent reported.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val dispatchTouchEvent = super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_DOWN) {
            if (items.size == 0) {
                return dispatchTouchEvent
            } else {

                // Spans are inclusive at both ends, so a touch exactly on a shared edge picks the
                // earlier column. With itemWidth 100 and columns at x 0 and 100, a touch at x =
                // 100 selects index 0.
                for (it in items.indices) {
                    if (event.x >= items[it].x) {
                        if (event.x <= items[it].x + itemWidth) {
                            selectedIndex = it
                            break
                        }
                    }
                }

            }
            // Invalidates even when no column matched. The cache stays valid, so only the tip is
            // redrawn over it.
            postInvalidate()
            return true
        }

        return dispatchTouchEvent
    }

    /**
     * Both dimensions follow the same rule with a 75 px fallback. EXACTLY keeps the given size,
     * AT_MOST takes the smaller of 75 and the limit, and UNSPECIFIED takes 75. For example, a
     * wrap_content height inside a 400 px parent measures 75.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val minHeight = 75
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val w: Int = when (widthMode) {
            MeasureSpec.EXACTLY -> {
                widthSize
            }

            MeasureSpec.AT_MOST -> {
                Math.min(minHeight, widthSize)
            }

            else -> {
                minHeight
            }
        }

        val hSize = MeasureSpec.getSize(heightMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        val h: Int = when (hMode) {
            MeasureSpec.EXACTLY -> {
                hSize
            }

            MeasureSpec.AT_MOST -> {
                Math.min(minHeight, hSize)
            }

            else -> {
                minHeight
            }
        }

        setMeasuredDimension(w, h)

    }


}
