package pool

import android.graphics.Bitmap
import android.util.LruCache
import java.util.TreeMap

/**
 * Bitmaps kept for reuse by the long chat screenshot, keyed by their byte size and limited to an
 * eighth of the heap. sizeMap holds the sizes on hand, so the smallest bitmap big enough for a
 * request can be found.
 */
class BitmapPool : LruCache<Int, Bitmap>((Runtime.getRuntime().maxMemory() / 8).toInt()) {

    val LRU_TAG = "BitmapPool"

    val sizeMap = TreeMap<Int, Bitmap?>()

    override fun sizeOf(key: Int, value: Bitmap): Int = value.allocationByteCount

    override fun entryRemoved(evicted: Boolean, key: Int, oldValue: Bitmap, newValue: Bitmap?) {
        if (newValue == null) {
            sizeMap.remove(key)
        }
    }

    /** A pooled bitmap of at least width x height pixels in [config], taken out of the pool; null when none fits. */
    fun obtain(width: Int, height: Int, config: Bitmap.Config): Bitmap? {
        val bytesPerPixel = if (config == Bitmap.Config.RGB_565) 2 else 4
        val key = sizeMap.ceilingKey(width * height * bytesPerPixel) ?: return null
        sizeMap.remove(key)
        return remove(key)
    }
}
