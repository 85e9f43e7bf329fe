package com.vungle.ads.internal.downloader

/** Stand-in for the Vungle SDK's asset download listener (Vungle is not served). */
interface AssetDownloadListener {
    fun onError(error: DownloadError, request: DownloadRequest)

    /** Why a download failed. */
    class DownloadError(val reason: String)
}
