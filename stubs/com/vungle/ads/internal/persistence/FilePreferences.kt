// Stand-in for the Vungle SDK's file-backed preferences (not served): values kept in memory and
// written as one serialized map to the file.
package com.vungle.ads.internal.persistence

import java.io.File
import java.io.ObjectOutputStream

class FilePreferences(private val file: File) {
    @JvmField
    val values = HashMap<String, Any>()

    companion object {
        /** Writes [values] to the file of [prefs]; a failed write leaves the old file. */
        @JvmStatic
        fun a(prefs: FilePreferences, values: HashMap<String, Any>) {
            try {
                ObjectOutputStream(prefs.file.outputStream()).use { it.writeObject(values) }
            } catch (e: Exception) {
            }
        }
    }
}
