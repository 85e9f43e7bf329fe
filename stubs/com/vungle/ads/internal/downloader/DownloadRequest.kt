package com.vungle.ads.internal.downloader

/** Stand-in for the Vungle SDK's asset download request (Vungle is not served). */
class DownloadRequest(val url: String)
