/*
 * A single-method callback that receives the local File of a finished download.
 */
package download

import java.io.File

/** 文件下载完成 */
interface FileCallback {
    fun onFileReady(file: File)
}
