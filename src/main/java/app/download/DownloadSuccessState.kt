package app.download

/** The file was written to filePath. */
data class DownloadSuccessState(val filePath: String, val fileSize: Long) : DownloadState()
