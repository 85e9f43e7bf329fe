/*
 * Accepts every file, so listings with it keep every entry.
 */
package common

import java.io.File
import java.io.FileFilter

/**
 * Accepts every file.
 */
class DefaultFileFilter : FileFilter {
    override fun accept(file: File): Boolean = true
}
