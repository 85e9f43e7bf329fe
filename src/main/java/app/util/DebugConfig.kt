/*
 * Holds process-wide debug flags and cached app version data in one singleton, alongside static
 * helpers. loadVersionInfo and loadUpdateInfo fill the mutable fields from the package manager,
 * and other code reads them directly as plain JvmField statics. The helpers blur a bitmap in place
 * with RenderScript, copy a stream, and resolve the current process name. Others convert between
 * Kotlin and Java class objects, or ask a list of Glide header parsers for an image's orientation
 * or type and return the first definite answer.
 */
package app.util

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import kotlin.reflect.KClass

/**
 * 调试配置对象
 */
object DebugConfig {

    private const val LOGTAG = "report"
    /** 是否调试 */
    @JvmField
    var isDebugEnabled: Boolean = false
    /** 是否使用 report. **/
    @JvmField
    var isReportEnabled: Boolean = false
    @JvmField
    var versionCode: Int = 0
    @JvmField
    var versionName: String = ""
    @JvmField
    var firstInstallTime: Long = 0

    /** The installed version's name, shown on the me tab's update row; null when it cannot be read. */
    @JvmField
    var updateInfo: String? = null

    /** Reads the installed version's name into [updateInfo]. */
    @JvmStatic
    fun loadUpdateInfo(context: Context) {
        // Any failure, including a missing package, overwrites an earlier value with null rather
        // than keeping it.
        updateInfo = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun logReport(message: String, throwable: Throwable?) {
        // Nothing is logged while reporting is off; isDebugEnabled plays no part here.
        if (!isReportEnabled) return
        Log.e(LOGTAG, message, throwable)
    }

    /**
     * Blurs the bitmap in place: the input allocation is created from the bitmap, the output has
     * the same type, and the blurred result is copied back over the original pixels.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun blurBitmap(ctx: Context, bitmap: Bitmap, radius: Int) {
        var renderScript: RenderScript? = null
        var input: Allocation? = null
        var output: Allocation? = null
        var blur: ScriptIntrinsicBlur? = null
        // Each resource sits in a nullable local, so the finally block releases only what was
        // created before any failure.
        try {
            renderScript = RenderScript.create(ctx)
            renderScript.setMessageHandler(
                    RenderScript.RSMessageHandler())
            input = Allocation.createFromBitmap(renderScript, bitmap,
                    Allocation.MipmapControl.MIPMAP_NONE, 1)
            output = Allocation.createTyped(renderScript, input.type)

            blur = ScriptIntrinsicBlur.create(renderScript,
                    Element.U8_4(renderScript))
            blur.setInput(input)
            blur.setRadius(radius.toFloat())
            blur.forEach(output)

            output.copyTo(bitmap)
        } finally {
            // Only the RenderScript context created above is destroyed.
            if (renderScript != null) {
                renderScript.destroy()
            }
            if (input != null) {
                input.destroy()
            }
            if (output != null) {
                output.destroy()
            }
            if (blur != null) {
                blur.destroy()
            }
        }
    }

    /**
     * Reads until read returns a negative count and returns the total; e.g. 10 bytes with
     * bufferSize 4 writes 4, 4 and 2 bytes and returns 10. Neither stream is closed here.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun FileInputStream.copyBuffered(out: OutputStream, bufferSize: Int): Long {
        val buffer = ByteArray(bufferSize)
        var bytesRead = read(buffer)
        var bytesCopied = 0L
        while (bytesRead >= 0) {
            out.write(buffer, 0, bytesRead)
            bytesCopied += bytesRead
            bytesRead = read(buffer)
        }
        return bytesCopied
    }

    /**
     * Returns the first non-null argument, checked in order, and throws NullPointerException only
     * when both are null.
     */
    @JvmStatic
    fun firstNonNull(first: Any?, second: Any?): Any? {
        if (first != null) {
            return first
        }
        if (second != null) {
            return second
        }
        throw NullPointerException("Both parameters are null")
    }

    /**
     * Prefers the platform call on Android P and later. If that throws or gives an empty name, it
     * falls back to the running process whose pid matches this one. Any exception in the fallback,
     * including a missing ActivityManager, is swallowed and null is returned.
     */
    @JvmStatic
    fun getProcessName(context: Application): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val packageName = Application.getProcessName()
                if (!TextUtils.isEmpty(packageName)) {
                    return packageName
                }
            } catch (ignore: Throwable) {
                // ignore
            }
        }
        try {
            val pid = android.os.Process.myPid()
            val manager = context.getSystemService(
                    Context.ACTIVITY_SERVICE) as ActivityManager?
            for (process in manager!!.runningAppProcesses) {
                if (process != null && process.pid == pid) {
                    return process.processName
                }
            }
        } catch (ignore: Exception) {
            // ignore
        }

        return null
    }

    @JvmStatic
    fun <T : Any> KClass<T>.javaClassOf() = java

    /**
     * Primitive classes map to their wrapper types, e.g. int to Integer and void to Void;
     * non-primitive classes come back unchanged.
     */
    @JvmStatic
    fun <T : Any> KClass<T>.boxedJavaClass(): Class<out Any> = java.run {
        if (!isPrimitive) {
            return@run this
        }
        when (name) {
            "double" -> Double::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "void" -> Void::class.java
            "boolean" -> Boolean::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "short" -> Short::class.javaObjectType
            else -> this
        }
    }

    @JvmStatic
    fun <T : Any> Class<T>.kotlinClassOf() = kotlin

    /**
     * Tries each parser in list order against one marked stream and returns the first orientation
     * other than -1. A null stream, or no parser giving an answer, also returns -1; a null parser
     * list throws.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getOrientation(
            parsers: ArrayList<ImageHeaderParser>?, `is`: InputStream?, byteArrayPool: ArrayPool?): Int {
        if (`is` == null) {
            return -1
        }
        // Streams without mark support are wrapped so that mark and reset work; that path needs a
        // non-null byteArrayPool, or the !! throws.
        val bis =
                if (`is`.markSupported()) `is` else RecyclableBufferedInputStream(`is`,
                        byteArrayPool!!)
        bis.mark(5242880)
        for (parser in parsers!!) {
            try {
                val orientation = parser.getOrientation(bis, byteArrayPool!!)
                if (orientation != -1) {
                    return orientation
                }
            } finally {
                // Reset runs after every parser, even one that throws, so the next parser starts
                // from the same position. Per the InputStream contract, reset may throw
                // IOException if a parser read past the mark limit.
                bis.reset()
            }
        }

        return -1
    }

    /**
     * Same flow as getOrientation, but asks each parser for an image type and stops at the first
     * answer other than UNKNOWN.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getImageType(
            parsers: ArrayList<ImageHeaderParser>?,
            `is`: InputStream?,
            byteArrayPool: ArrayPool?): ImageHeaderParser.ImageType {
        if (`is` == null) {
            return ImageHeaderParser.ImageType.UNKNOWN
        }
        val bis = if (`is`.markSupported()) `is` else RecyclableBufferedInputStream(`is`, byteArrayPool!!)
        bis.mark(5242880)
        for (parser in parsers!!) {
            try {
                val type = parser.getType(bis)
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type
                }
            } finally {
                bis.reset()
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN
    }

    /**
     * Every parser gets the same ByteBuffer object. A null buffer returns UNKNOWN, while a null
     * parser list throws.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun getImageTypeFromBuffer(
            parsers: ArrayList<ImageHeaderParser>?, byteBuffer: ByteBuffer?): ImageHeaderParser.ImageType {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN
        }
        for (parser in parsers!!) {
            val type = parser.getType(byteBuffer)
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    /**
     * Fills version fields only where empty: versionCode is set only while it is still 0, and
     * versionName only while it is blank, so the first successful load wins. firstInstallTime is
     * overwritten on every successful lookup. A failed lookup is swallowed and leaves the fields
     * unchanged.
     */
    @JvmStatic
    fun loadVersionInfo(context: Context?) {
        if (context == null) {
            return
        }
        try {
            val packageName = context.packageName
            val pi = context.packageManager.getPackageInfo(packageName, 0)
            if (versionCode == 0) {
                if (pi.versionCode != 0) {
                    versionCode = pi.versionCode
                }
            }
            if (TextUtils.isEmpty(versionName) && !TextUtils.isEmpty(pi.versionName)) {
                versionName = pi.versionName!!
            }
            firstInstallTime = pi.firstInstallTime
        } catch (t: Throwable) {
            // ignore
        }
    }
}
