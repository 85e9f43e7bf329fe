/*
 * Handles one Bigo native load for BigoNativeAd. It prices the ad, hands a bidding AdLoadCallback
 * to the request's ad data when present, stores the ad in nativeAd and reports success, or reports
 * failure on error.
 */
package app.bigo.impl;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;

import app.ads.callbacks.AdBidCallback;
import loader.AdLoadCallback;
import adlog.AdLogUtil;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.NativeAd;

public final class NativeLoadListener implements AdLoadListener {

    public final BigoNativeAd adapter;

    public final String adId;

    /**
     * May be null; the price is then still set on the adapter, but no bid info is attached.
     */
    public final OptAdInfoInner adInfo;

    public NativeLoadListener(BigoNativeAd adapter, String adId, OptAdInfoInner adInfo) {
        this.adapter = adapter;
        this.adId = adId;
        this.adInfo = adInfo;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        NativeAd nativeAd = (NativeAd) ad;

        AdLogUtil.log(new StringBuilder("[Bigo] [原生] 加载成功，adId："), this.adId, "third");

        if (nativeAd != null && nativeAd.getBid() != null) {
            double cpm = nativeAd.getBid().getPrice();
            // Prices under 1e-10, such as 0.0, count as no bid; 0.8 would be set as the adapter's
            // bid price.
            if (!(cpm < 1e-10)) {

                this.adapter.setBidPrice(cpm);

                OptAdInfoInner adData = this.adInfo;
                if (adData != null) {
                    AdLoadCallback adsAdData = new AdLoadCallback(
                            cpm, "USD", "", new AdBidCallback(nativeAd, 2));
                    adsAdData.bidding = true;

                    adData.setBidInfo(adsAdData);
                }
            }
        }

        // Set even without a bid, and before notifyLoadSuccess, so anything reacting to that
        // notice sees it.
        this.adapter.nativeAd = nativeAd;
        this.adapter.notifyLoadSuccess();
    }

    @Override
    public final void onError(AdError adError) {
        int errorCode = adError.getCode();

        AdLog.d("third", "[Bigo] [原生] 加载失败，adId：" + this.adId + " code：" + adError.getCode() + " message：" + adError.getMessage());

        this.adapter.notifyLoadFailed(-1001, errorCode, adError.getMessage());

    }
}
