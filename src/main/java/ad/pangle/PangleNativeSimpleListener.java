package ad.pangle;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener;
import com.jalvator.ads.admanager.log.AdLog;

import app.ads.EventBusPoster;
import adlog.AdLogUtil;

/**
 * Same as PangleNativeLoadListener but without price handling. Used for bid loads, so no bid info
 * is recorded here.
 */
public final class PangleNativeSimpleListener implements PAGNativeAdLoadListener {
    public final PangleNative owner;
    public final String adId;

    public PangleNativeSimpleListener(PangleNative pangleNative, String s) {
        this.owner = pangleNative;
        this.adId = s;
    }

    @Override
    public final void onAdLoaded(Object o) {
        PAGNativeAd ad = (PAGNativeAd) o;
        PangleNative pa = this.owner;
        // Assigned before the null check, so a null ad also clears the previous one.
        pa.nativeAd = ad;
        String s = this.adId;
        if (ad == null) {
            // A null ad on a success callback counts as no fill.
            pa.notifyLoadFailed(-1001, -1, "feedAdListener loaded success .but ad no fill ");
            EventBusPoster.appendPairAndLog(
                    new StringBuilder("[Pangle] [原生] 加载失败，adId："),
                    s,
                    " code：-1001 message：feedAdListener loaded success .but ad no fill ",
                    "third");
        } else {
            AdLog.d("third", "[Pangle] [原生] 加载成功，adId：" + s);
            pa.notifyLoaded();
        }
    }

    @Override
    public final void onError(int i, String s) {
        StringBuilder sb = new StringBuilder("[Pangle] [原生] 加载失败，adId：");
        androidx.concurrent.futures.a_2.x(sb, adId, " code：", i, " message：");
        AdLogUtil.appendAndLog(sb, s, "third");
        owner.notifyLoadFailed(-1001, i, s);
    }
}
