/*
 * Renders a run of chat list items into one tall bitmap off screen, and saves such bitmaps to the
 * gallery. captureLongScreenshot builds and measures each item through AdapterViewHolderCreator
 * and ViewMeasurer. It then tiles the container's background down a pooled or new bitmap and draws
 * the items stacked on top. saveBitmapToGallery writes a cache PNG, copies it into MediaStore, and
 * then recycles the bitmap or puts it in the pool. The background bitmap and the reusingPool flag
 * persist across calls until clearPool.
 */
package app.chat.screenshot

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pool.BitmapPool
import app.log.logDebug
import com.frame.mvvm.base.Ktx
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LongScreenshot {
    private val pixelConfig = Bitmap.Config.RGB_565
    private val paint = Paint()
    /**
     * Number of items drawn per call when last is false; when last is true, every item from
     * startIndex to the end is drawn.
     */
    const val maxSliceCount: Int = 50

    // 使用lazy使得bitmapPool只有在第一次使用的时候才初始化,也就是只有在需要使用缓存池的时候才会初始化
    private val bitmapPool by lazy { BitmapPool() }

    /**
     * Background snapshot kept across calls; it is sized by the container's measured size when
     * first created and is only replaced after clearPool.
     */
    private var cachedBitmap: Bitmap? = null
    /**
     * Set by the first capture; clearPool only recycles pooled bitmaps once this is true, and
     * nothing here sets it back.
     */
    private var reusingPool: Boolean = false

    // 释放缓存池中的bitmap
    fun clearPool() {
        if (reusingPool) {
            val iterator = bitmapPool.sizeMap.entries.iterator()
            while (iterator.hasNext()) {
                val bitmap = iterator.next().value
                if (bitmap != null && !bitmap.isRecycled) {
                    bitmap.recycle()
                }
                iterator.remove()
            }
        }
        cachedBitmap = null
    }

    suspend fun captureLongScreenshot(
        recipient: ViewGroup, adapter: RecyclerView,
        startIndex: Int, last: Boolean
    ): Bitmap? {
        try {
            val adap = adapter.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
            val itemCount = if (last) adap!!.itemCount - startIndex else maxSliceCount
            // A failed require or a null adapter throws into the generic catch below, so the call
            // returns null.
            require(!(startIndex >= adap!!.itemCount)) { "startIndex不能大于adapter!!.itemCount" }
            if (itemCount == 0) return null // 如果切片为0直接返回null

            // 1. 计算布局的基础参数
            val originWidth = recipient.measuredWidth
            val originHeight = recipient.measuredHeight

            // 1.1 创建布局inBitmap (用来缓存初始布局截图)
            cachedBitmap = cachedBitmap ?: Bitmap.createBitmap(
                originWidth, originHeight,
                pixelConfig
            )
            // 绘制布局背景
            val layoutCanvas = Canvas(cachedBitmap!!)
            recipient.background.draw(layoutCanvas)

            // 2. 计算RecyclerView切片和总高度
            val sliceHeight = recipient.measuredHeight // sliceHeight不能写0,否则divide by zero error
            var currentHeight = 0
            val viewHolders = arrayOfNulls<View>(itemCount)
            for (i in startIndex until startIndex + itemCount) {
                // Creating and binding touch views, so each item is built on the main thread;
                // measuring and drawing continue on the caller's dispatcher.
                val viewHolder = withContext(Dispatchers.Main) {
                    AdapterViewHolderCreator(adap, adapter, i).createAndBind()
                }
                val itemView = viewHolder.itemView
                // Items are measured at the RecyclerView's width so they wrap as in the list; the
                // summed heights give the total content height.
                ViewMeasurer.measureAndLayout(itemView, adapter.width)
                viewHolders[i - startIndex] = itemView
                currentHeight += itemView.measuredHeight
            }
            // Ceiling division: 2500 px of items with a 1000 px slice gives 2 + 1 = 3 slices.
            val numOfSlices =
                (currentHeight / sliceHeight) + (if ((currentHeight % sliceHeight) != 0) 1 else 0)

            val longPicWidth = adapter.measuredWidth
            // The picture is never shorter than one container height, so a short run of items
            // still gets a full background.
            val longPicHeight = if (sliceHeight >= currentHeight) sliceHeight else currentHeight

            // 优先从复用池获取bitmap
            val options = BitmapFactory.Options()
            reusingPool = true
            // If obtain returns null, a new bitmap is created below.
            val reusingBitmap: Bitmap? = bitmapPool.obtain(
                longPicWidth, longPicHeight,
                Bitmap.Config.RGB_565
            )
            options.inBitmap = reusingBitmap
            options.inMutable = true
            options.inPreferredConfig = Bitmap.Config.RGB_565
            options.inJustDecodeBounds = false

            // The copy with isMutable true yields a mutable bitmap, which saveBitmapToGallery
            // requires before it pools one.
            val longPicBitmap =
                reusingBitmap ?: (Bitmap.createBitmap(longPicWidth, longPicHeight, pixelConfig)).copy(
                    Bitmap.Config.RGB_565, true
                )
            val longPicCanvas = Canvas(longPicBitmap)
            var sliceCount = 0
            // Tiles the background at y = 0, 1000 and 2000 for three 1000 px slices; the last tile
            // is clipped at the canvas bottom.
            while (sliceCount < numOfSlices) {
                longPicCanvas.drawBitmap(
                    cachedBitmap!!, 0f, (sliceCount * sliceHeight).toFloat(), paint
                )
                sliceCount++
            }
            // 绘制RecyclerView的切片
            var currentY = 0f
            // Each item is drawn below the previous one by shifting the canvas by the running
            // height; save and restore keep the shifts from adding up.
            for (view in viewHolders) {
                longPicCanvas.save()
                longPicCanvas.translate(0f, currentY)
                view?.draw(longPicCanvas)
                longPicCanvas.restore()
                // After ViewMeasurer's layout, height equals measuredHeight, so these offsets
                // match the total summed above.
                currentY += (view?.height ?: 0).toFloat()
            }

            return longPicBitmap
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still reaches the caller instead of being treated
            // as a failed capture.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun saveBitmapToGallery(context: Context, bitmap: Bitmap): Boolean? {
        val fileName = "AIChat_${System.currentTimeMillis()}.png"
        var tempFile: File? = File(context.externalCacheDir, fileName)
        try {
            FileOutputStream(tempFile).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Null marks a failed write, so the gallery step is skipped and false is returned; the
            // bitmap is still recycled or pooled below.
            tempFile = null
        }
        // bitmap放入缓存池
        val pool = bitmapPool
        // From here the caller's bitmap is either recycled or handed to the pool, so the caller
        // must not use it after this call.
        if (!bitmap.isMutable) {
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        } else {
            val allocationByteCount = bitmap.allocationByteCount
            val unit = 1024f
            val sizeMap = pool.sizeMap
            // Logs the size in megabytes: a 1080 x 5000 RGB_565 bitmap is 10,800,000 bytes, about
            // 10.3.
            logDebug(
                "bitmapSize>>>" + allocationByteCount / unit / unit + ">>>poolSize>>>" + sizeMap.size,
                pool.LRU_TAG
            )
            // Bitmaps larger than the pool's maximum are recycled instead of pooled.
            if (allocationByteCount > pool.maxSize()) {
                if (!bitmap.isRecycled) {
                    bitmap.recycle()
                }
                logDebug("put: Bitmap.Size大于LruMaxSize，条件不满足，不能复用 添加...", pool.LRU_TAG)
            } else {
                pool.put(allocationByteCount, bitmap)
                sizeMap[allocationByteCount] = null
                logDebug("put: 添加到复用池了....", pool.LRU_TAG)
            }
        }
        if (tempFile != null) {
            try {
                val resolver: ContentResolver = Ktx.app.contentResolver
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                val uri =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                if (uri != null) {
                    // The PNG bytes are copied from the temp file into the new MediaStore entry; a
                    // null stream writes nothing.
                    resolver.openOutputStream(uri).use { os ->
                        os?.write(tempFile.readBytes())
                    }
                }
                tempFile.delete()
                // The result is true only when MediaStore created an entry; the finally block
                // deletes the temp file again in every case.
                return uri != null
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                tempFile.delete()
            }
        }
        return false
    }
}
