package app.download

/**
 * The states that carry no data, shared by every caller.
 */
object DownloadStateSingletons {
    @JvmField
    val pending: DownloadState = DownloadPendingState

    @JvmField
    val pause: DownloadState = DownloadPauseState
}
