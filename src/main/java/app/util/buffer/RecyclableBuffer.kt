/*
 * Holds either a growable char array or a compression format and quality, depending on the
 * constructor. The char form appends text, grows its array and returns it to a shared pool. The
 * JPEG form compresses a bitmap resource into bytes. buffer must already hold a CharArray before
 * appendText, ensureCapacity or release are called.
 */
package app.util.buffer

import android.graphics.Bitmap
import billing.CharArrayPool
import bytes.ByteArrayResource
import com.android.billingclient.api.h
import operations.TranscodeOptions
import resource.ImageResource
import transcode.Transcoder
import app.task.ConfirmClickListener
import java.io.ByteArrayOutputStream

// kind 3 acts as a char buffer, kind 4 as a JPEG bitmap transcoder
class RecyclableBuffer : Transcoder {
    val kind: Int
    var buffer: Any? = null
    var length: Int = 0

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(first: h, second: Int) {
        this.kind = 1
        this.buffer = first
        this.length = second
    }

    constructor(first: Int, second: Array<ConfirmClickListener>) {
        this.kind = 0
        this.length = first
        this.buffer = second
    }

    constructor() {
        this.kind = 4
        this.buffer = Bitmap.CompressFormat.JPEG
        this.length = 100
    }

    /**
     * Grows whenever the size is at most index + requiredSize, to the larger of that total and
     * double the index. For example, size 16, index 10 and required 8 give a total of 18 and a new
     * size of 20.
     */
    fun ensureCapacity(index: Int, requiredSize: Int) {
        val totalSize = index + requiredSize
        val arr = buffer as CharArray
        if (arr.size <= totalSize) {
            var newSize = index * 2
            if (totalSize >= newSize) {
                newSize = totalSize
            }
            val newArr = arr.copyOf(newSize)
            buffer = newArr
        }
    }

    /**
     * The array rejoins CharArrayPool only while the pool's total stays below its maximum, and
     * otherwise it is dropped.
     */
    fun release() {
        val buf = buffer as CharArray
        synchronized(CharArrayPool.instance) {
            val currentCount = CharArrayPool.charsTotal
            val newCount = currentCount + buf.size
            if (newCount < CharArrayPool.maxCharsTotal) {
                CharArrayPool.charsTotal = newCount
                CharArrayPool.arrays.addLast(buf)
            }
        }
    }

    fun appendText(text: String) {
        val len = text.length
        if (len == 0) return
        ensureCapacity(this.length, len)
        val arr = buffer as CharArray
        val startIndex = this.length
        val destArr = text.toCharArray(arr, startIndex, 0, text.length)
        this.length += len
    }

    /**
     * The source image is recycled after compression, so callers must not reuse it.
     */
    override fun transcode(image: ImageResource, context: TranscodeOptions): ImageResource {
        val stream = ByteArrayOutputStream()
        val bitmap = image.get() as Bitmap
        bitmap.compress(buffer as Bitmap.CompressFormat, length, stream)
        image.recycle()
        return ByteArrayResource(stream.toByteArray())
    }

    override fun toString(): String {
        return when (kind) {
            3 -> {
                val arr = buffer as CharArray
                String(arr, 0, length)
            }
            else -> super.toString()
        }
    }
}
