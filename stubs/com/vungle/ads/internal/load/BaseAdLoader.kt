package com.vungle.ads.internal.load

import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.DownloadRequest

/** Stand-in for the Vungle SDK's ad loader (Vungle is not served): a failed asset ends the load. */
open class BaseAdLoader {
    var failed: Boolean = false
        private set

    open fun onAssetDownloadFailed(request: DownloadRequest, error: AssetDownloadListener.DownloadError) {
        failed = true
    }
}
