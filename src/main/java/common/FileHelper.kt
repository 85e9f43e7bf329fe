package common

import java.io.File
import java.io.FileFilter

/**
 * Lists the files of a directory.
 */
object FileHelper {
    /**
     * The files in [dir] that [filter] accepts, and with [recursive] those of its sub-directories
     * too. A missing directory gives an empty list.
     */
    @JvmStatic
    fun listFiles(dir: File?, filter: FileFilter, recursive: Boolean): List<File> {
        if (dir == null || !dir.isDirectory) return emptyList()
        val result = ArrayList<File>()
        dir.listFiles()?.forEach { file ->
            if (filter.accept(file)) {
                result.add(file)
            }
            if (recursive && file.isDirectory) {
                result.addAll(listFiles(file, filter, true))
            }
        }
        return result
    }
}
