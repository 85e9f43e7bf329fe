/*
 * Builds the on-device path of numbered breathing sound files. The base is a BreatheSound folder
 * under the app's external files directory when external storage is mounted and that directory
 * exists, otherwise under internal files. A language subfolder and the file name follow.
 */
package app.media2

import android.os.Environment
import app.exception.StringUtils
import app.locale.LanguageUtils
import com.bp.healthtracker.PressureApp
import java.io.File

object SoundFilePaths {

    /**
     * 获取音频文件目录
     */
    fun getSoundDirectory(): String {
        val storageState = Environment.getExternalStorageState()
        val basePath = if (storageState == Environment.MEDIA_MOUNTED) {
            try {
                // getExternalFilesDir can return null even when the state reports mounted, so
                // internal storage is used then; any exception during the lookup falls back the
                // same way.
                if (PressureApp.INSTANCE.getExternalFilesDir("BreatheSound") != null) {
                    PressureApp.INSTANCE.getExternalFilesDir("BreatheSound")!!.absolutePath
                } else {
                    PressureApp.INSTANCE.filesDir.absolutePath + File.separator + "BreatheSound"
                }
            } catch (e: Exception) {
                StringUtils.concat3(
                    PressureApp.INSTANCE.filesDir.absolutePath,
                    File.separator,
                    "BreatheSound"
                )
            }
        } else {
            StringUtils.concat3(
                PressureApp.INSTANCE.filesDir.absolutePath,
                File.separator,
                "BreatheSound"
            )
        }

        // The path ends in a per-language folder, so one sound number resolves to a different file
        // for each language.
        val languageCode = LanguageUtils.resolveLanguage()
        return StringUtils.concat3(basePath, File.separator, languageCode)
    }

    /**
     * 获取音频文件名
     */
    fun getSoundFileName(soundNo: Int): String {
        return StringUtils.concatIntStrings(soundNo, "breathe", ".mp3")
    }

    /**
     * 获取音频文件完整路径
     */
    fun getSoundFilePath(soundNo: Int): String {
        return StringUtils.concat3(getSoundDirectory(), File.separator, getSoundFileName(soundNo))
    }
}
