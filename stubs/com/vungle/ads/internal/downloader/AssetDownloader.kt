package com.vungle.ads.internal.downloader

/**
 * Stand-in for the Vungle SDK's asset downloader (Vungle is not served): no asset can be fetched,
 * so each request fails at once.
 */
class AssetDownloader {
    companion object {
        /** Starts [request] on [downloader]; reports the failure to [listener]. */
        @JvmStatic
        fun a(request: DownloadRequest, downloader: AssetDownloader, listener: AssetDownloadListener) {
            listener.onError(AssetDownloadListener.DownloadError("Vungle assets are not available"), request)
        }
    }
}
