/*
 * Turns each download phase into a DownloadState value: pending and paused return the shared
 * instances held by DownloadStateSingletons, while progress, success and error build a new object
 * carrying their figures or message.
 */
package com.frame.mvvm.ext.download

import app.download.DownloadErrorState
import app.download.DownloadProgressState
import app.download.DownloadState
import app.download.DownloadStateSingletons
import app.download.DownloadSuccessState

/**
 *
 * Package : com.frame.mvvm.ext.download
 */
class DownloadResultState {
    companion object{
        fun onPending() : DownloadState {
            return DownloadStateSingletons.pending
        }

        fun onPause() : DownloadState {
            return DownloadStateSingletons.pause
        }

        /**
         * The three figures are passed through unchanged; progress is not derived from the byte
         * counts here, so the caller must keep them consistent.
         */
        fun onProgress(downLoadedByte:Long,totalByte: Long,progress : Int) : DownloadState {
            return DownloadProgressState(downLoadedByte, totalByte, progress)
        }

        fun onSuccess(filePath : String, fileSize: Long) : DownloadState {
            return DownloadSuccessState(filePath,fileSize)
        }

        fun onError(errorMsg : String) : DownloadState {
            return DownloadErrorState(errorMsg)
        }
    }
}
