/*
 * Handles the result of one banner load begun in BannerAdapter2.loadAd. On success it prices the
 * ad, shares a bid with the request's ad data, stores the ad and reports success; on error it
 * reports failure.
 */
package app.bigo.impl;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;

import app.bridge.DelegatingCallback;
import loader.AdLoadCallback;
import adlog.AdLogUtil;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.BannerAd;

public final class BannerLoadListener implements AdLoadListener {
    public final BannerAdapter2 adapter;

    /**
     * Fixed at construction, so log lines name this load's slot even if the adapter has since
     * started another load.
     */
    public final String adId;

    public final OptAdInfoInner adInfo;

    public BannerLoadListener(BannerAdapter2 adapter, String adId, OptAdInfoInner adInfo) {
        this.adapter = adapter;
        this.adId = adId;
        this.adInfo = adInfo;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        BannerAd bannerAd = (BannerAd) ad;

        AdLogUtil.log(new StringBuilder("[Bigo] [Banner] 加载成功，adId："), this.adId, "third");

        if (bannerAd != null && bannerAd.getBid() != null) {
            double cpm = bannerAd.getBid().getPrice();
            // Prices below 1e-10 count as no bid: 0.0 skips pricing, while 0.45 sets the adapter's
            // bid price to 0.45.
            if (!(cpm < 1e-10)) {

                this.adapter.setBidPrice(cpm);

                OptAdInfoInner adData = this.adInfo;
                if (adData != null) {
                    AdLoadCallback adsAdData = new AdLoadCallback(
                            cpm, "USD", "", new DelegatingCallback(bannerAd, 1));
                    adsAdData.bidding = true;

                    adData.setBidInfo(adsAdData);
                }
            }
        }

        // The ad is stored whether or not it had a usable price, and before success is reported,
        // so a reaction to that report finds it set.
        this.adapter.bannerAd = bannerAd;
        this.adapter.notifyLoadSuccess();
    }

    @Override
    public final void onError(AdError adError) {
        int errorCode = adError.getCode();

        AdLog.d("third", "[Bigo] [Banner] 加载失败，adId：" + this.adId + " code：" + errorCode + " message：" + adError.getMessage());

        // -1001 is the fixed load-failure type; the SDK's own code travels as the second argument.
        this.adapter.notifyLoadFailed(-1001, errorCode, adError.getMessage());

    }
}
