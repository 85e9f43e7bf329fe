/*
 * Sends exceptions to Crashlytics and, when a native library fails to load, first logs what the
 * app's native library directory holds. reportUnsatisfiedLinkError reads the directory from the
 * application info and checks that it exists, either as a plain file path or, on Android Q and
 * later, as a URI the content resolver can open. It logs either a file listing or a not-found
 * note, then calls report, so the log line precedes the recorded exception. Any throwable raised
 * while gathering or reporting is caught and printed instead of propagating.
 */
package com.bp.healthtracker

import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Build
import common.DefaultFileFilter
import common.FileHelper
import common.TextHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import sensor.AppContextProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

class PressureUncaughtExceptionHandler {

    companion object{
        /**
         * Records the throwable with Crashlytics; null records nothing.
         */
        fun report(e: Throwable?){
            if (e != null) FirebaseCrashlytics.getInstance().recordException(e)
        }

        /**
         * Meant for library-load failures, though it accepts any throwable and records it after
         * the directory note.
         */
        fun reportUnsatisfiedLinkError(ex: Throwable){
            try {
                val info = AppContextProvider.getApp().applicationInfo
                val nativeLibraryDir = info.nativeLibraryDir
                // A blank or null path gives no directory, so exists stays false and the not-found
                // branch logs the raw path.
                val libDir: File? =
                    if (!TextHelper.isBlank(nativeLibraryDir)) File(nativeLibraryDir) else null
                var exists = false
                if (libDir != null) {
                    if (libDir.exists()) {
                        exists = true
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // The path may be a content URI rather than a plain file path
                        try {
                            val uri: Uri = Uri.parse(nativeLibraryDir)
                            val fd: AssetFileDescriptor? =
                                AppContextProvider.getApp().contentResolver.openAssetFileDescriptor(uri, "r")
                            // The descriptor only proves the URI can be opened, so it is closed at
                            // once and a failing close is ignored.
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
                // The listing rebuilds the File from the same path rather than reusing libDir.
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
                // Write the library listing to the crash log before reporting the error, so the
                // listing comes before the error.
                FirebaseCrashlytics.getInstance().log(libInfo)
                report(ex)
            } catch (e: Throwable) {
                // Printing rather than rethrowing keeps a failure here from raising a second error
                // inside crash handling.
                e.printStackTrace()
            }
        }
    }
}
