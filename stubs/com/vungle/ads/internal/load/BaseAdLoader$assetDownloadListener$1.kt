package com.vungle.ads.internal.load

import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.DownloadRequest

/** Stand-in for the Vungle SDK's asset listener of [BaseAdLoader] (Vungle is not served). */
class `BaseAdLoader$assetDownloadListener$1` {
    companion object {
        /** Hands the failed [request] to [loader]. */
        @JvmStatic
        fun b(loader: BaseAdLoader, request: DownloadRequest, error: AssetDownloadListener.DownloadError) {
            loader.onAssetDownloadFailed(request, error)
        }
    }
}
