package ad.pangle;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;

import adlog.AdLogUtil;

/**
 * Interstitial load callback for bid loads: the price is already known from the won bid, so the
 * loaded ad is only stored and reported.
 */
public final class PangleInterstitialSimpleListener implements PAGInterstitialAdLoadListener {
    public final PangleInterstitial owner;
    public final String adId;

    public PangleInterstitialSimpleListener(PangleInterstitial owner, String adId) {
        this.owner = owner;
        this.adId = adId;
    }

    @Override
    public void onAdLoaded(Object loadedAd) {
        AdLogUtil.appendAndLog(new StringBuilder("[Pangle] [插页] 加载成功，adId："), adId, "third");
        owner.interstitialAd = (PAGInterstitialAd) loadedAd;
        owner.notifyLoadSuccess();
    }

    @Override
    public void onError(int code, String message) {
        AdLogUtil.appendAndLog(new StringBuilder("[Pangle] [插页] 加载失败，adId：" + adId + " code：" + code + " message："), message, "third");
        owner.notifyLoadFailed(-1001, code, message);
    }
}
