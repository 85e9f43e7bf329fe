/*
 * Receives the result of a plain native load started by PangleNative.loadAd. On success it first
 * tries to read a price from the ad's extra info. If the price is above zero, it reports it to the
 * adapter and attaches a bidding AdLoadCallback to the request's OptAdInfoInner. It then stores
 * the ad on the adapter and reports a load, or no fill when the SDK handed back null. Errors are
 * logged and reported as load failures.
 */
package ad.pangle;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;

import app.ads.EventBusPoster;
import loader.AdLoadCallback;
import ads.callback.AdCallbackHub;
import adlog.AdLogUtil;

public final class PangleNativeLoadListener implements PAGNativeAdLoadListener {
    public final PangleNative owner;
    public final String adId;
    public final OptAdInfoInner adInfo;

    public PangleNativeLoadListener(
            PangleNative pangleNative, String adId, OptAdInfoInner optAdInfoInner) {
        this.owner = pangleNative;
        this.adId = adId;
        this.adInfo = optAdInfoInner;
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        PAGNativeAd ad = (PAGNativeAd) loadedAd;
        if (ad != null && ad.getMediaExtraInfo() != null) {
            double price = 0.0;
            try {
                // A missing "price" entry fails when unboxing null, and a non-Double value fails
                // the cast. Both exceptions are swallowed and leave price at 0.0.
                price = (Double) ad.getMediaExtraInfo().get("price");
            } catch (Exception e) {
            }
            // Only report a bid price that is effectively above zero
            if (!(price < 1e-10)) {
                owner.setBidPrice(price);
                OptAdInfoInner bidInfo = adInfo;
                if (bidInfo != null) {
                    // The price is given in USD, with an empty third argument and the loaded ad
                    // wrapped in an AdCallbackHub.
                    AdLoadCallback bid = new AdLoadCallback(price, "USD", "", new AdCallbackHub(ad, 10));
                    bid.bidding = true;
                    bidInfo.setBidInfo(bid);
                }
            }
        }
        // Assigned before the null check, so a null result also clears any ad from an earlier
        // load.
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
        // -1001 goes first, followed by the SDK's own code and message.
        owner.notifyLoadFailed(-1001, code, message);
    }
}
