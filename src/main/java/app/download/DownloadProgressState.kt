package app.download

/** Bytes written so far, the total size and the percentage done. */
data class DownloadProgressState(val downLoadedByte: Long, val totalByte: Long, val progress: Int) : DownloadState()
