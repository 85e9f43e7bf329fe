package com.google.firebase.messaging

import ads.manager.AdSdkHelper
import ads.manager.AppOpenManager
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.listener.OptAdShowListener

/**
 * Show listener of one app-open show (kind 4): passes the SDK's events to the app listener that
 * the splash registered under the placement in AppOpenManager.openAds. The show start is reported
 * by the caller before show; revenue comes from onAdmobPingBack for AdMob and from the show
 * success for every other network. [removed] keeps the listener from being used after the close.
 */
class r_2(
    private val placementId: String?,
    private val kind: Int,
    private var removed: Boolean,
) : OptAdShowListener {

    private val listener
        get() = if (removed) null else placementId?.let { AppOpenManager.openAds[it] }

    override fun onAdShowSuccess(optAdInfo: OptAdInfo?) {
        if (optAdInfo != null && !optAdInfo.isAdmob()) {
            listener?.onBid(AdSdkHelper.toPlatform(optAdInfo), optAdInfo.getEcpm())
        }
    }

    override fun onAdmobPingBack(optAdInfo: OptAdInfo?) {
        if (optAdInfo != null && optAdInfo.isAdmob()) {
            listener?.onBid(AdSdkHelper.toPlatform(optAdInfo), optAdInfo.getEcpm())
        }
    }

    override fun onAdClicked(optAdInfo: OptAdInfo?) {
        listener?.onPreload(AdSdkHelper.toPlatform(optAdInfo))
    }

    override fun onAdReward(optAdInfo: OptAdInfo?, i: Int) {}

    override fun onAdShowFailed(optAdInfo: OptAdInfo?, optAdError: OptAdError?) {
        listener?.onError(optAdError?.thirdErrorCode ?: -1, optAdError?.errorMsg ?: "")
        close()
    }

    override fun onAdClose(optAdInfo: OptAdInfo?) {
        listener?.onClose()
        close()
    }

    private fun close() {
        placementId?.let { AppOpenManager.openAds.remove(it) }
        removed = true
    }
}
