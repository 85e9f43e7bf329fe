/*
 * Receives one interstitial load result for InterstitialAdapter2. A priced ad sets the adapter's
 * bid price and, when ad data came with the request, gets a bidding AdLoadCallback attached to
 * that data. Every loaded ad is then stored and success reported, and errors become a load
 * failure.
 */
package app.bigo.impl;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;

import app.ads.bridge.DelegatingListener;
import loader.AdLoadCallback;
import adlog.AdLogUtil;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;

public final class InterstitialLoadListener implements AdLoadListener {
    public final InterstitialAdapter2 adapter;

    /**
     * This load's slot id, kept apart from the adapter's copy, which a later loadAd can overwrite.
     */
    public final String adId;

    public final OptAdInfoInner adInfo;

    public InterstitialLoadListener(InterstitialAdapter2 adapter, String adId, OptAdInfoInner adInfo) {
        this.adapter = adapter;
        this.adId = adId;
        this.adInfo = adInfo;
    }

    /** 加载成功 */
    @Override
    public final void onAdLoaded(Ad ad) {
        InterstitialAd interstitialAd = (InterstitialAd) ad;

        AdLogUtil.log(new StringBuilder("[Bigo] [插页] 加载成功，adId："), this.adId, "third");

        if (interstitialAd != null && interstitialAd.getBid() != null) {
            double cpm = interstitialAd.getBid().getPrice();
            // A price of 0.0 or anything below 1e-10 skips all bid handling; 1.2 passes and is set
            // as the bid price.
            if (!(cpm < 1e-10)) {

                this.adapter.setBidPrice(cpm);

                OptAdInfoInner adData = this.adInfo;
                if (adData != null) {
                    AdLoadCallback adsAdData = new AdLoadCallback(
                            cpm, "USD", "", new DelegatingListener(interstitialAd, 2));
                    adsAdData.bidding = true;

                    adData.setBidInfo(adsAdData);
                }
            }
        }

        // Stored before notifyLoadSuccess so a show triggered by that notice finds the ad.
        this.adapter.interstitialAd = interstitialAd;
        this.adapter.notifyLoadSuccess();
    }

    /** 加载失败 */
    @Override
    public final void onError(AdError adError) {
        int errorCode = adError.getCode();

        AdLog.d("third", "[Bigo] [插页] 加载失败，adId：" + this.adId + " code：" + adError.getCode() + " message：" + adError.getMessage());

        // Failure type is always -1001, followed by the SDK code.
        this.adapter.notifyLoadFailed(-1001, errorCode, adError.getMessage());

    }
}
