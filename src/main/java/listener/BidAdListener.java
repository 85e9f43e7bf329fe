package listener;

import com.jalvator.ads.ad.data.OptAdInfoInner;

/**
 * Events of one bidding ad instance: its bid, its load and its show.
 */
public interface BidAdListener {
    void onBidRequest();

    void onBidSuccess(double price);

    void onBidFail();

    void onBidEnd(double price);

    void onAdLoaded(OptAdInfoInner adInfo);

    void onAdLoadFailed(int code, int platformCode, String message, String platformMessage);

    void onAdShown(OptAdInfoInner adInfo);

    void onAdShowFailed(OptAdInfoInner adInfo);

    void onAdClosed(OptAdInfoInner adInfo);

    void releaseResource();
}
