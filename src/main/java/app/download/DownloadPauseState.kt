package app.download

/** The download is paused. */
object DownloadPauseState : DownloadState()
