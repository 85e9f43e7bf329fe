package com.jalvator.ads.optAdApi.helper

/** Told the advertising id ([gaid]) and the device id ([duid]) once both have been read. */
interface OnIdGotCallback {
    fun onIdGot(gaid: String?, duid: String?)
}
