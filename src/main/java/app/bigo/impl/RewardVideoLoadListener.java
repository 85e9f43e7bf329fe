/*
 * Receives the Bigo SDK's rewarded-video load result for one BigoRewardAd request, recording any
 * bid price and handing the ad to the owner, or reporting a load failure.
 */
package app.bigo.impl;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;

import ne.MultiTargetHandler;
import loader.AdLoadCallback;
import sg.bigo.ads.api.Ad;
import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.RewardVideoAd;
import adlog.AdLogUtil;

// sg.bigo.ads.api.AdLoadListener
public final class RewardVideoLoadListener implements AdLoadListener {
    public final BigoRewardAd owner;
    public final String adId;
    public final OptAdInfoInner adInfo;

    public RewardVideoLoadListener(BigoRewardAd owner, String adId, OptAdInfoInner adInfo) {
        this.owner = owner;
        this.adId = adId;
        this.adInfo = adInfo;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        RewardVideoAd bigoRewardVideoAd = (RewardVideoAd) ad;
        AdLogUtil.log(new StringBuilder("[Bigo] [激励] 加载成功，adId："), adId, "third");

        // Report the bid price only when the ad carries a usable one
        if (bigoRewardVideoAd != null && bigoRewardVideoAd.getBid() != null) {
            double price = bigoRewardVideoAd.getBid().getPrice();
            // Prices below 1e-10, including 0 and negatives, are skipped; a price of 0.85 goes to
            // updateBidPrice and into the bid info.
            if (!(price < 1e-10)) {
                owner.updateBidPrice(price);
                if (adInfo != null) {
                    // Built with the price in USD and a handler wrapping the ad with 2; attached
                    // only when ad info was supplied.
                    AdLoadCallback bidInfo = new AdLoadCallback(price, "USD", "", new MultiTargetHandler(bigoRewardVideoAd, 2));
                    bidInfo.bidValid = true;
                    adInfo.setBidInfo(bidInfo);
                }
            }
        }

        // The ad is stored before load success is announced, so show finds it when reacting to
        // that notification.
        owner.rewardVideoAd = bigoRewardVideoAd;
        owner.notifyLoadSuccess();
    }

    @Override
    public final void onError(AdError adError) {
        int errorCode = adError.getCode();
        String message = adError.getMessage();

        AdLog.d("third", "[Bigo] [激励] 加载失败，adId：" + adId + " code：" + errorCode + " message：" + message);

        owner.notifyLoadFailed(-1001, errorCode, message);
    }
}
