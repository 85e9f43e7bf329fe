/*
 * Waits 600 ms, then draws the story background view into an ARGB_8888 bitmap of the same size and
 * shows that copy in the capture view.
 */
package app.story

import android.graphics.Bitmap
import android.graphics.Canvas
import com.bp.healthtracker.databinding.ActivityStoryDetailsBinding

class BackgroundBitmapCapture(
    private val binding: ActivityStoryDetailsBinding,
) {

    suspend operator fun invoke() {
        // The delay runs before the size check. If ivBg still has zero width or height afterwards,
        // no bitmap is made.
        kotlinx.coroutines.delay(600)
        val ivBgCapture = binding.ivBgCapture
        val ivBg = binding.ivBg
        // Draw the background view into a bitmap once it has a size
        val bitmap = try {
            if (ivBg.width != 0 && ivBg.height != 0) {
                Bitmap.createBitmap(ivBg.width, ivBg.height, Bitmap.Config.ARGB_8888).apply {
                    val canvas = Canvas(this)
                    ivBg.draw(canvas)
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
        // A null bitmap, from a zero size or a failed draw, clears the capture view's image.
        ivBgCapture.setImageBitmap(bitmap)
    }
}
