/*
 * Handles the result of a bid native load started by PangleNative.loadBidAd. It stores the ad,
 * notifies and reports errors the same way as PangleNativeLoadListener. It reads no price and
 * attaches no bid info.
 */
package ad.pangle;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.jalvator.ads.admanager.log.AdLog;

import app.ads.EventBusPoster;
import adlog.AdLogUtil;

public final class PangleNativeSimpleListener implements PAGNativeAdLoadListener {
    public final PangleNative owner;
    public final String adId;

    public PangleNativeSimpleListener(PangleNative pangleNative, String adId) {
        this.owner = pangleNative;
        this.adId = adId;
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        PAGNativeAd ad = (PAGNativeAd) loadedAd;
        // A null result clears the adapter's previous ad and is reported as no fill with codes
        // -1001 and -1.
        owner.nativeAd = ad;
        if (ad == null) {
            owner.notifyLoadFailed(-1001, -1, "feedAdListener loaded success .but ad no fill ");
            EventBusPoster.appendPairAndLog(
                    new StringBuilder("[Pangle] [原生] 加载失败，adId："),
                    adId,
                    " code：-1001 message：feedAdListener loaded success .but ad no fill ",
                    "third");
        } else {
            AdLog.d("third", "[Pangle] [原生] 加载成功，adId：" + adId);
            owner.notifyLoaded();
        }
    }

    @Override
    public final void onError(int code, String message) {
        StringBuilder sb = new StringBuilder("[Pangle] [原生] 加载失败，adId：");
        androidx.concurrent.futures.a_2.x(sb, adId, " code：", code, " message：");
        AdLogUtil.appendAndLog(sb, message, "third");
        // The SDK's code and message follow the fixed -1001.
        owner.notifyLoadFailed(-1001, code, message);
    }
}
