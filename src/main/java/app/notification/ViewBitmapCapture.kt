/*
 * Renders a CircleScaleView into a new ARGB_8888 bitmap at its current size and keeps it in
 * cacheHolder through a SoftReference, so memory pressure can reclaim it.
 */
package app.notification

import android.graphics.Bitmap
import android.graphics.Canvas
import com.bp.healthtracker.ui.widget.CircleScaleView
import app.crash.CrashReporter
import java.lang.ref.SoftReference
import news.PressureStats

class ViewBitmapCapture(
    private val view: CircleScaleView?,
    private val cacheHolder: PressureStats
) {
    fun capture(): Unit? {
        // A null view returns null; otherwise Unit is returned even when capture fails, for
        // example when a zero width or height makes createBitmap throw.
        val v = view ?: return null
        try {
            val width = v.width
            val height = v.height

            // 创建 Bitmap
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

            // 绘制
            val canvas = Canvas(bitmap)
            v.draw(canvas)

            // 存入软引用
            cacheHolder.cachedRef = SoftReference(bitmap)

        } catch (e: Exception) {
            e.printStackTrace()
            CrashReporter.getInstance().recordException(e)
        }
        return Unit
    }
}
