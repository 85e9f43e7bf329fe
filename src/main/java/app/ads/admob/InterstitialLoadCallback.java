/*
 * Handles the result of one interstitial load for an InterstitialAdapter2 and ad unit id. On
 * success it stores the ad, attaches a PaidEventHandler and an InterstitialFullScreenCallback,
 * then calls notifyShown. On failure it reports the error.
 */
package app.ads.admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.jalvator.ads.admanager.log.AdLog;

import adlog.AdLogUtil;
import app.sleep.PaidEventHandler;

public final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {

    public final InterstitialAdapter2 adapter;
    public final String adId;

    public InterstitialLoadCallback(InterstitialAdapter2 adapter, String adId) {
        this.adapter = adapter;
        this.adId = adId;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd ad) {
        super.onAdLoaded(ad);
        AdLogUtil.log(new StringBuilder("[A4G] [" + "插页" + "] " + "加载成功，adId："), adId, "third");
        adapter.interstitialAd = ad;
        ad.setOnPaidEventListener(new PaidEventHandler(26, this, ad));
        // Both listeners are set before notifyShown, so the ad is fully wired by the time anything
        // reacts to that notification.
        ad.setFullScreenContentCallback(new InterstitialFullScreenCallback(this));
        adapter.notifyShown();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        super.onAdFailedToLoad(adError);
        AdLog.d("third", "[A4G] [插页] " + "加载失败，adId：" + adId + " code：" + adError.getCode()
                + " message：" + adError.toString());
        // Unlike the app-open and rewarded loaders, the message is the bare error text with no
        // prefix.
        adapter.notifyError(-1001, adError.getCode(), adError.toString());
    }
}
