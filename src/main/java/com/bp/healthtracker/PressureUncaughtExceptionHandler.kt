package com.bp.healthtracker

import a9.d_2
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import common.DefaultFileFilter
import common.FileHelper
import common.TextHelper
import app.ads.n_2
import sensor.AppContextProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

class PressureUncaughtExceptionHandler {

    companion object{
        /**
         * Passes the throwable on unchanged, including null.
         */
        fun report(e: Throwable?){
            d_2.a().b(e)
        }

        /**
         * Lists the native library directory into the log, then passes ex on. Any failure is
         * printed and swallowed, so this never throws back to the caller.
         */
        fun reportUnsatisfiedLinkError(ex: Throwable){
            try {
                val info = AppContextProvider.getApp().applicationInfo
                val nativeLibraryDir = info.nativeLibraryDir
                // A blank directory path gives null, which leaves exists false.
                val libDir: File? =
                    if (!TextHelper.isBlank(nativeLibraryDir)) File(nativeLibraryDir) else null
                var exists = false
                if (libDir != null) {
                    if (libDir.exists()) {
                        exists = true
                    } else if (Build.VERSION.SDK_INT >= 29) {
                        // The path may be a content URI rather than a plain file path
                        try {
                            // The open throws FileNotFoundException when nothing resolves, which
                            // leaves exists false.
                            val uri: Uri = Uri.parse(nativeLibraryDir)
                            val fd: AssetFileDescriptor? =
                                AppContextProvider.getApp().contentResolver.openAssetFileDescriptor(uri, "r")
                            if (fd != null) {
                                exists = true
                                try {
                                    fd.close()
                                } catch (ignored: IOException) {
                                }
                            }
                        } catch (ignored: FileNotFoundException) {
                        }
                    }
                }
                // Files are listed only when the directory was found; otherwise the raw path is
                // recorded.
                val libInfo: String = if (exists) {
                    "so_lib_files: " + FileHelper.listFiles(
                        if (!TextHelper.isBlank(
                                nativeLibraryDir
                            )
                        ) File(nativeLibraryDir) else null, DefaultFileFilter(), false
                    )
                } else {
                    "so_lib_files:" + nativeLibraryDir + " not exist"
                }
                // Write the library listing to the crash log before reporting the error
                val core = d_2.a().a
                // The time is taken relative to core.d, not as an absolute clock value.
                val timestamp = System.currentTimeMillis() - core.d
                val controller = core.g
                val task = n_2(controller, timestamp, libInfo)
                // The task is queued before report(ex), so the listing comes before the error.
                controller.e_3.l(task)
                report(ex)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
