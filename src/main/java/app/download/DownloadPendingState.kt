package app.download

/** The download waits to start. */
object DownloadPendingState : DownloadState()
