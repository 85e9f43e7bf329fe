package app.ads

import android.util.Log
import java.io.Closeable
import java.io.IOException
import java.io.InputStream

object FileUtils {
    /** Reads the whole stream as UTF-8 text. */
    @JvmStatic
    @Throws(IOException::class)
    fun streamToString(stream: InputStream): String = stream.bufferedReader(Charsets.UTF_8).readText()

    /** Closes quietly; a failure is only logged with message. */
    @JvmStatic
    fun closeOrLog(closeable: Closeable?, message: String) {
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
                Log.e("FirebaseCrashlytics", message, e)
            }
        }
    }
}
