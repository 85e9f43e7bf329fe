/*
 * Picks the night or day empty-state drawable from the current UI mode and decodes it downsampled
 * toward the target size. It then stretches the image onto a new ARGB_8888 bitmap of exactly width
 * x height. ChartDataBuilder's bitmap, chart type and push time are written on every call, and a
 * failure is reported and stores a null bitmap.
 */
package news

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import app.crash.CrashReporter
import com.bp.healthtracker.R
import kotlinx.coroutines.CoroutineScope
import kotlin.math.max

/**
 * Renders the day or night empty-state push image at width x height and publishes it through
 * ChartDataBuilder, replacing whatever was cached before.
 */
class PushImageLoader(
    private val context: Context,
    private val width: Int,
    private val height: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val isDark = (context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        val emptyRes = if (isDark) R.mipmap.daily_push_empty_night else R.mipmap.daily_push_empty_day

        val bitmap = try {
            val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeResource(context.resources, emptyRes, opts)

            // Takes the larger shrink ratio, so a 1080x720 source for a 540x540 target gives
            // max(2.0, 1.33) = 2 as inSampleSize. Ratios below 1 truncate to 0, which
            // BitmapFactory treats as 1.
            val scale = max(opts.outWidth / width.toFloat(), opts.outHeight / height.toFloat())
            opts.inSampleSize = scale.toInt()
            opts.inJustDecodeBounds = false

            val src = BitmapFactory.decodeResource(context.resources, emptyRes, opts)
            val dst = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(dst)
            val paint = Paint()
            // Mapping the whole source rect onto the full destination rect scales to the exact
            // size without keeping aspect ratio.
            canvas.drawBitmap(src,
                Rect(0, 0, src.width, src.height),
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                paint
            )
            dst
        } catch (t: Throwable) {
            CrashReporter.getInstance().report(t)
            null
        }

        ChartDataBuilder.cachedBitmap = bitmap
        ChartDataBuilder.chartType = ChartType.NULL
        ChartDataBuilder.lastPushTime = System.currentTimeMillis()
    }
}
