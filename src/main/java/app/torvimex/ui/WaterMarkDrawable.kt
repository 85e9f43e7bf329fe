/*
 * Draws the given labels as a tiled, rotated watermark across the drawable's bounds, using a paint
 * colored from resources.
 */
package app.torvimex.ui

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.bp.healthtracker.R
import com.bp.healthtracker.ui.activity.torvimex.TorviMexChatActivity
import com.bp.healthtracker.ui.widget.torvimex.WaterMarkBg
import com.frame.mvvm.base.Ktx

class WaterMarkDrawable(
    val context: TorviMexChatActivity,
    val labels: List<String>
) : Drawable() {

    val angle = -20
    val textSize = 11
    val paint = Paint()

    init {
        this.paint.color = ContextCompat.getColor(
            Ktx.app.applicationContext,
            R.color.color_ai_doctor_common_water_bg
        )
        this.paint.isAntiAlias = true
    }

    companion object {

        @JvmField
        val waterMarkBg = WaterMarkBg.Companion
    }

    public override fun draw(canvas: Canvas) {
        val width = this.bounds.right
        val height = this.bounds.bottom
        val wp = this.paint
        // The text size is converted from 11 sp to pixels through sp2px on each draw.
        wp.textSize = waterMarkBg.sp2px(this.context, this.textSize.toFloat())
        canvas.save()
        canvas.rotate(this.angle.toFloat())
        // At least one label is required; the first label's width sets the horizontal step.
        val textWidth = wp.measureText(this.labels[0])
        val spacingY = height / 10
        var yIndex = 0
        // Rows start at a tenth of the height and advance by that amount plus 80. A height of 1000
        // gives rows at 100, 280, 460, 640, 820 and 1000.
        var y = spacingY
        while (y <= height) {
            // Every other row is shifted by one text width
            var x = -width + (yIndex % 2) * textWidth
            while (x < width) {
                var offsetY = 0
                for (line in this.labels) {
                    canvas.drawText(line, x, (y + offsetY).toFloat(), wp)
                    // Each label is drawn 50 px below the previous one within a tile.
                    offsetY += 50
                }
                x += 2 * textWidth
            }
            y += spacingY + 80
            yIndex++
        }
        canvas.restore()
    }

    public override fun setAlpha(i: Int) {
    }

    public override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    public override fun getOpacity(): Int = 0
}
