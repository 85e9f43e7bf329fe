package app.download

/**
 * State of a file download, as reported by DownloadResultState.
 */
sealed class DownloadState
