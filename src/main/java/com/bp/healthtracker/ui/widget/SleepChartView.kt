/*
 * Draws a sleep timeline with three horizontal rows and grid lines, plus one bar per event. Each
 * bar's row comes from its confidence, and its width runs from the previous bar's end to the
 * event's own time. Callers fill events, startTime and endTime and then trigger a redraw; with an
 * empty or inverted range only the grid is drawn.
 */
package com.bp.healthtracker.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.bp.healthtracker.R
import com.bp.healthtracker.db.entity.SleepClassifyEventEntity
import dimen.dpToPx
import java.util.ArrayList
import kotlin.math.max

class SleepChartView(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0, 0) {

    private val paint = Paint()
    private val gridColor = ContextCompat.getColor(context, R.color.c3)
    /**
     * The three colors share one RGB value and differ only in alpha, so higher confidence draws
     * more opaque.
     */
    private val lowColor = Color.parseColor("#669F44F8")
    private val mediumColor = Color.parseColor("#B39F44F8")
    private val highColor = Color.parseColor("#FF9F44F8")

    val events = ArrayList<SleepClassifyEventEntity>()
    var startTime: Long = 0
    var endTime: Long = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制网格线
        paint.apply {
            reset()
            color = gridColor
            strokeWidth = dpToPx(1).toFloat()
        }

        val height = height.toFloat()
        val heightPerRow = height / 3

        // 绘制分隔线
        canvas.drawLine(0f, 0f, 0f, height, paint)
        for (i in 1..3)
            canvas.drawLine(0f, heightPerRow * i, width.toFloat(), heightPerRow * i, paint)

        if (startTime >= endTime) return

        // 绘制事件条
        paint.reset()
        val timeRange = endTime - startTime
        // 当前绘制位置
        var currentX = 0f

        events.forEachIndexed { index, eventEntity ->
            // 计算宽度
            val eventWidth = ((if (index == events.lastIndex) {
                width.toFloat()
            } else {
                val duration = max(
                    0f,
                    eventEntity.timestamp.toFloat() - startTime
                )
                (duration / timeRange) * width

            }) - currentX).toInt()

            // 根据置信度选择颜色, 同时计算y
            val rectTop = when {
                // Confidence below 33 uses the top row, 33 to 66 the middle row, and 67 or more
                // the bottom row.
                eventEntity.confidence < 33 -> {
                    paint.color = lowColor
                    0f
                }

                eventEntity.confidence in 33 until 67 -> {
                    paint.color = mediumColor
                    heightPerRow
                }

                else -> {
                    paint.color = highColor
                    heightPerRow * 2
                }
            }


            // 绘制事件矩形
            canvas.drawRect(
                currentX,
                rectTop,
                currentX + eventWidth,
                rectTop + heightPerRow,
                paint
            )

            currentX += eventWidth

        }
    }

}
