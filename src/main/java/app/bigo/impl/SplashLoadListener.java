/*
 * Takes the result of one Bigo splash load for SplashAdapter2. A priced ad sets the adapter's bid
 * price and, if the request carried ad data, gets a bidding AdLoadCallback attached to that data.
 * The ad is then stored and success reported, while an error becomes a load failure.
 */
package app.bigo.impl;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;

import ads.callback.AdCallbackHub;
import loader.AdLoadCallback;
import adlog.AdLogUtil;

import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.SplashAd;

public final class SplashLoadListener implements AdLoadListener {

    public final SplashAdapter2 adapter;

    public final String adId;

    /**
     * Taken from the load's extra map; it is null when absent, which skips only the bid info.
     */
    public final OptAdInfoInner adInfo;

    public SplashLoadListener(SplashAdapter2 adapter, String adId, OptAdInfoInner adInfo) {
        this.adapter = adapter;
        this.adId = adId;
        this.adInfo = adInfo;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        SplashAd splashAd = (SplashAd) ad;

        AdLogUtil.log(new StringBuilder("[Bigo] [开屏] 加载成功，adId："), this.adId, "third");

        if (splashAd != null && splashAd.getBid() != null) {
            double cpm = splashAd.getBid().getPrice();
            // Below 1e-10 counts as no bid: 0.0 skips pricing, while 2.5 sets the bid price to
            // 2.5.
            if (!(cpm < 1e-10)) {

                this.adapter.setBidPrice(cpm);

                OptAdInfoInner adData = this.adInfo;
                if (adData != null) {
                    AdLoadCallback adsAdData = new AdLoadCallback(
                            cpm, "USD", "", new AdCallbackHub(splashAd, 1));
                    adsAdData.bidding = true;

                    adData.setBidInfo(adsAdData);
                }
            }
        }

        // Stored before notifyLoadSuccess so a show prompted by that notice has an ad.
        this.adapter.splashAd = splashAd;
        this.adapter.notifyLoadSuccess();
    }

    @Override
    public final void onError(AdError adError) {
        int errorCode = adError.getCode();

        StringBuilder builder = new StringBuilder("[Bigo] [开屏] 加载失败，adId：");
        androidx.concurrent.futures.a_2.x(builder, this.adId, " code：", errorCode, " message：");
        AdLog.d("third", builder.append(adError.getMessage()).toString());
        // Load failures always carry type -1001, with the SDK code second.
        int errorType = -1001;
        this.adapter.notifyLoadFailed(errorType, errorCode, adError.getMessage());

    }
}
