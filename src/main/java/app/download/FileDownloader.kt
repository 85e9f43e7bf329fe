/*
 * Writes an HTTP response body into a file through a memory-mapped region, starting at a byte
 * offset. downloadFile prepares the directory and routes failures, while writeResponseBody copies
 * the stream, stores the written length per URL in DownloadPrefs, and reports progress and success
 * to DownloadHelper on the Main dispatcher. AdManager.removeTask is called for the URL when work
 * ends.
 */
package app.download

import okhttp3.ResponseBody
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object FileDownloader {
    suspend fun downloadFile(
        url: String?,
        path: String,
        name: String,
        offset: Long,
        responseBody: ResponseBody
    ) {
        var dir: String? = null
        val dirFile = File(path)
        // dir stays null only when the directory is missing and cannot be created.
        if (dirFile.exists() || dirFile.mkdirs()) {
            dir = "$path/$name"
        }
        try {
            if (dir != null) {
                writeResponseBody(offset, responseBody, dir, url)
            } else {
                withContext(Dispatchers.Main) { DownloadHelper.onDownloadFail(url, path) }
                AdManager.removeTask(url)
                // Returning here skips the removeTask call below, which has already run on this
                // branch.
                return
            }
        } catch (e: Throwable) {
            withContext(Dispatchers.Main) { DownloadHelper.onDownloadFail(url, e) }
        }
        AdManager.removeTask(url)
    }

    @Throws(IOException::class)
    suspend fun writeResponseBody(
        offset: Long,
        body: ResponseBody,
        pathWithFileName: String,
        url: String?
    ) {
        // contentLength counts only the bytes still to come, so adding offset gives the full file
        // size; with offset 1000 and 9000 bytes remaining, end is 10000 and the mapping covers
        // bytes 1000 to 9999.
        var contentLength = body.contentLength()
        if (offset != 0L) contentLength += offset
        val end = contentLength
        val inputStream = body.byteStream()
        // Mapping a region beyond the current file length extends the file, so a new file grows to
        // end bytes.
        val randomAccessFile = RandomAccessFile(File(pathWithFileName), "rwd")
        val randomAccessFileChannel = randomAccessFile.channel
        try {
        // Only the part after the already downloaded offset is mapped and written
        val mappedByteBuffer =
            randomAccessFileChannel.map(FileChannel.MapMode.READ_WRITE, offset, end - offset)
        val buffer = ByteArray(4096)
        val downloadLength = offset
        var n: Int
        var lastProgress = 0
        var currentProgress: Int
        var conDownloadLength = downloadLength
        while (inputStream.read(buffer).also { n = it } != -1) {
            mappedByteBuffer.put(buffer, 0, n)
            conDownloadLength += n.toLong()
            // This is whole-percent progress of the full file: 5096 of 10000 bytes gives 50.
            currentProgress = (conDownloadLength.toFloat() / end.toFloat() * 100).toInt()
            // Progress, saved length and completion are only reported when the percentage changes
            if (lastProgress != currentProgress) {
                DownloadPrefs.prefs.edit().putLong(url, conDownloadLength).apply()
                withContext(Dispatchers.Main) {
                    DownloadHelper.onProgressUpdate(
                        url,
                        currentProgress,
                        conDownloadLength,
                        end
                    )
                }
                lastProgress = currentProgress
                if (conDownloadLength == end) {
                    withContext(Dispatchers.Main) {
                        DownloadHelper.onDownloadSuccess(url, pathWithFileName, end)
                    }
                    AdManager.removeTask(url)
                }
            }
        }
        } finally {
            // The nested finally closes the file even if closing the stream throws.
            try {
                inputStream.close()
            } finally {
                randomAccessFile.close()
                randomAccessFileChannel.close()
            }
        }
    }
}
