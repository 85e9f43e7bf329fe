package app.download

/** The download failed. */
data class DownloadErrorState(val errorMsg: String) : DownloadState()
