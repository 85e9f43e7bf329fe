/*
 * Receives render events for one native show started by NativeManager.showNative and routes them
 * to the reporter registered under callbackKey. Show reports go through a ShowReportTask posted on
 * NativeManager's main-thread handler. Non-Admob ads are reported on show success and Admob ads on
 * the ping-back, so each kind goes through only one of the two callbacks. When an ad becomes ready
 * after the first attempt, the listener re-runs the show with the arguments it was built with.
 */
package ads.manager

import android.text.TextUtils
import android.view.ViewGroup
import app.util.DebugConfig
import ad.callback.AdEventReporter
import com.ads.base.model.AdType
import com.ads.base.model.NativeViewType
import com.ads.base.model.ShowType
import com.jalvator.ads.optAdApi.bean.OptAdError
import com.jalvator.ads.optAdApi.bean.OptAdInfo
import com.jalvator.ads.optAdApi.listener.OptAdRenderShowListener

internal class NativeRenderListener(
    val callbackKey: String,
    val container: ViewGroup,
    val layoutType: NativeViewType,
    val placeId: String,
    val placeType: ShowType,
    val callBack: AdEventReporter,
) : OptAdRenderShowListener {

    override fun onAdShowSuccess(adInfo: OptAdInfo?) {
        val successLog = AdType.MIX.text + " onAdShowSuccess " + adInfo?.mainInfo
        if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(successLog)) {
            // debug-only log point
        }

        if (adInfo != null) {
            // Admob ads are skipped here because onAdmobPingBack reports them.
            if (!adInfo.isAdmob) {
                NativeManager.mainHandler.post(
                    ShowReportTask(adInfo, callbackKey, 1),
                )
            }
        }
    }

    override fun onAdShowFailed(adInfo: OptAdInfo?, error: OptAdError?) {
        val platform = AdSdkHelper.toPlatform(adInfo)
        val failLog = AdType.MIX.text + " 广告展示失败，广告平台：" + platform.text + "  " + error?.errorMsg
        if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(failLog)) {
            // debug-only log point
        }

        // Missing error details become code -1 and an empty message.
        NativeManager.callbacks[callbackKey]?.onError(
            error?.thirdErrorCode ?: -1,
            error?.errorMsg ?: "",
        )
    }

    override fun onAdClicked(adInfo: OptAdInfo?) {
        val clickLog = AdType.MIX.text + " 广告点击，广告平台：" + adInfo?.mainInfo
        if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(clickLog)) {
            // debug-only log point
        }

        val platform = AdSdkHelper.toPlatform(adInfo)
        // The click goes to the registered entry's onLoad with the resolved platform; nothing
        // happens if the key has no entry.
        val cb = NativeManager.callbacks[callbackKey]
        cb?.onLoad(platform, ShowType.Mix)
    }

    override fun onAdClose(adInfo: OptAdInfo?) {
        val closeLog = AdType.MIX.text + " 广告关闭，广告平台：" + adInfo?.mainInfo
        if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(closeLog)) {
            // debug-only log point
        }
    }

    override fun onAdmobPingBack(adInfo: OptAdInfo?) {
        val pingLog = AdType.MIX.text
            .plus(" onAdmobPingBack 1 ")
            .plus(adInfo?.mainInfo)
        if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(pingLog)) {
            // debug-only log point
        }

        if (adInfo != null) {
            // Only Admob ads are reported from here, the reverse of the check in onAdShowSuccess.
            if (adInfo.isAdmob) {
                val ecpmLog = AdType.NATIVE.toString()
                    .plus(" onAdmobPingBack 2 ")
                    .plus(adInfo.ecpm)
                if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(ecpmLog)) {
                    // debug-only log point
                }
                NativeManager.mainHandler.post(
                    ShowReportTask(adInfo, callbackKey, 1),
                )
            }
        }
    }

    override fun onAdReward(optAdInfo: OptAdInfo, count: Int) {
    }

    override fun onAdDelayReady() {
        val delayLog = AdType.MIX.text
            .plus(" onAdDelayReady")
        if (DebugConfig.isDebugEnabled && !TextUtils.isEmpty(delayLog)) {
            // debug-only log point
        }

        if (NativeManager.hasReadyNative()) {
            // Earlier child views are removed without requesting a layout pass. showNative then
            // makes a new key, so the reporter is registered again under a second entry.
            container.removeAllViewsInLayout()
            NativeManager.showNative(
                container,
                layoutType,
                placeId,
                placeType,
                callBack,
            )
        }
    }

    override fun onEvteVex(adInfo: OptAdInfo?) {
    }
}
