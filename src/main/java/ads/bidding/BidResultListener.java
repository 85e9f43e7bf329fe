/*
 * Receives bid and ad lifecycle events for one load started by a BiddingAdLoader and writes the
 * outcomes back into that loader. Bid events raise the loader's maxBidEcpm to the best price seen,
 * count down its bidLatch when there is one, and call onBidFinished. Load events log timing and
 * report through BiddingAdLoader.notifyResult. Show and close events send win notices through the
 * ad's bid info. For some platforms, while preload rechecking is on, they also post an
 * AdLoadRunnable to the main thread so the loader reloads.
 */
package ads.bidding;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import wrapper.LoadedAd;
import app.ads.EventBusPoster;
import app.net.AdEventLogger;
import bid.AdEventSink;
import bid.AdLossReason;
import loader.AdLoadCallback;
import ads.callback.AdCallbackHub;
import listener.BidAdListener;
import appcontext.ContextProvider;

public final class BidResultListener implements BidAdListener {
    public final LoadedAd loadListener;
    public final Context context;
    /**
     * Set by each bid outcome callback, but read only in onBidEnd: once success or failure has
     * been reported, onBidEnd no longer calls onBidFinished.
     */
    public boolean bidFinished;
    public final OptAdInfoInner adInfo;
    /**
     * Entry 0 is passed as the other ad in a load-failure loss notice, and entry 1 in a win
     * notice.
     */
    public final List bidAdList;
    public final boolean isBidDebug;
    public final boolean isBidEnabled;
    public final BiddingAdLoader owner;
    /**
     * Load start in milliseconds; the load callbacks log System.currentTimeMillis() minus this
     * value as the load duration.
     */
    public final long startTime;

    public BidResultListener(BiddingAdLoader biddingAdLoader, OptAdInfoInner optAdInfoInner, long startTime, Context context, LoadedAd adConfig3, List bidAdList, boolean isBidEnabled, boolean isBidDebug) {
        this.owner = biddingAdLoader;
        this.context = context;
        this.adInfo = optAdInfoInner;
        this.startTime = startTime;
        this.loadListener = adConfig3;
        this.bidAdList = bidAdList;
        this.isBidEnabled = isBidEnabled;
        this.isBidDebug = isBidDebug;
        this.bidFinished = false;
    }

    @Override // listener.BidAdListener
    public final void releaseResource() {
        AdResource adResource = this.owner.adResource;
        if (adResource != null) {
            adResource.release();
            this.owner.adResource = null;
        }
    }

    @Override // listener.BidAdListener
    public final void onBidEnd(double price) {
        StringBuilder sb = new StringBuilder("[");
        EventBusPoster.appendTagged(sb, this.owner.logTag, "]  topon bid结束", "admob动态底价");
        BiddingAdLoader biddingAdLoader = this.owner;
        if (price > biddingAdLoader.maxBidEcpm) {
            biddingAdLoader.maxBidEcpm = price;
        }
        CountDownLatch countDownLatch = biddingAdLoader.bidLatch;
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
        if (!this.bidFinished) {
            this.bidFinished = true;
            biddingAdLoader.onBidFinished();
        }
    }

    @Override // listener.BidAdListener
    public final void onBidSuccess(double price) {
        AdLog.d("admob动态底价", "[" + this.owner.logTag + "]  topon bid成功  ecpm:" + price);
        BiddingAdLoader biddingAdLoader = this.owner;
        if (price > biddingAdLoader.maxBidEcpm) {
            biddingAdLoader.maxBidEcpm = price;
        }
        biddingAdLoader.onBidFinished();
        CountDownLatch countDownLatch = biddingAdLoader.bidLatch;
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
        this.bidFinished = true;
    }

    @Override // listener.BidAdListener
    public final void onBidFail() {
        StringBuilder sb = new StringBuilder("[");
        EventBusPoster.appendTagged(sb, this.owner.logTag, "]  topon bid失败", "admob动态底价");
        BiddingAdLoader biddingAdLoader = this.owner;
        CountDownLatch countDownLatch = biddingAdLoader.bidLatch;
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
        biddingAdLoader.onBidFinished();
        this.bidFinished = true;
    }

    @Override // listener.BidAdListener
    public final void onBidRequest() {
        BiddingAdLoader biddingAdLoader = this.owner;
        biddingAdLoader.getAdapter().requestBid(biddingAdLoader.logTag, this.loadListener);
    }

    @Override // listener.BidAdListener
    public final void onAdLoadFailed(int code, int platformCode, String message, String platformMessage) {
        // The failed load time is logged only for platforms that ContextProvider reports as
        // enabled.
        if (ContextProvider.getInstance().isPlatformEnabled(this.adInfo.getPlatformId())) {
            AdEventLogger.logLoadResult(this.adInfo, System.currentTimeMillis() - this.startTime, false);
        }
        AdLoadCallback bidInfo = this.adInfo.getBidInfo();
        if (bidInfo != null) {
            AdEventSink adEventSink = bidInfo.resultNotifier;
            // A loss notice with reason AD_LOAD_FAIL is sent unless the code is -2009. The other
            // ad passed is the first bid list entry, or null when the list is empty.
            if (adEventSink != null && code != -2009) {
                List list = this.bidAdList;
                if (list.size() > 0) {
                    adEventSink.notifyLoss(this.adInfo, (OptAdInfoInner) list.get(0), AdLossReason.AD_LOAD_FAIL);
                } else {
                    adEventSink.notifyLoss(this.adInfo, null, AdLossReason.AD_LOAD_FAIL);
                }
            }
        }
        // The failure reaches the loader with no LoadedAd, success set to false, and the codes and
        // message from this callback.
        BiddingAdLoader.notifyResult(this.owner, this.context, this.adInfo, null, this.bidAdList, false, this.isBidEnabled, code, platformCode, message, this.isBidDebug);
        // For platform id 26, when hasBidRequest() is true and bidding is enabled, the latch is
        // also counted down here. A failed load therefore still counts toward releasing anything
        // awaiting bidLatch.
        if (this.adInfo.getPlatformId() == 26) {
            BiddingAdLoader biddingAdLoader = this.owner;
            if (biddingAdLoader.hasBidRequest() && this.isBidEnabled) {
                EventBusPoster.logTagged("[", biddingAdLoader.logTag, "]  topon bid结束2", "admob动态底价");
                CountDownLatch countDownLatch = biddingAdLoader.bidLatch;
                if (countDownLatch != null) {
                    countDownLatch.countDown();
                }
            }
        }
    }

    @Override // listener.BidAdListener
    public final void onAdClosed(OptAdInfoInner optAdInfoInner) {
        BiddingAdLoader biddingAdLoader = this.owner;
        // A reload is posted only while preloading and rechecking are both on, and only for
        // platform id 20 with ad type 4.
        if (biddingAdLoader.isPreloadEnabled && biddingAdLoader.needRecheck && optAdInfoInner.getPlatformId() == 20 && optAdInfoInner.getAdType() == 4) {
            AdLog.d("algorithm", optAdInfoInner.getPlacementId() + " 关闭Max Reward，准备重新检查");
            AdCallbackHub.getDefaultInstance().runOnMainThread(new AdLoadRunnable(this, 3));
        }
    }

    @Override // listener.BidAdListener
    public final void onAdShown(OptAdInfoInner optAdInfoInner) {
        BiddingAdLoader biddingAdLoader = this.owner;
        // Platform id 22 posts case 2 under the same preload and recheck conditions.
        if (biddingAdLoader.isPreloadEnabled && biddingAdLoader.needRecheck && optAdInfoInner.getPlatformId() == 22) {
            AdLog.d("algorithm", optAdInfoInner.getPlacementId() + " 展示成功Tradplus，准备重新检查");
            AdCallbackHub.getDefaultInstance().runOnMainThread(new AdLoadRunnable(this, 2));
        }
        if (optAdInfoInner != null) {
            AdLoadCallback bidInfo = optAdInfoInner.getBidInfo();
            // With a result notifier, a win notice is sent and the show is logged regardless of
            // the platform switch. The other ad is entry 1 when the bid list holds at least two
            // entries, and null otherwise. Without a notifier, the show is logged only for enabled
            // platforms.
            if (bidInfo != null && bidInfo.resultNotifier != null) {
                List list = this.bidAdList;
                if (list.size() > 1) {
                    bidInfo.resultNotifier.notifyWin(optAdInfoInner, (OptAdInfoInner) list.get(1));
                } else {
                    bidInfo.resultNotifier.notifyWin(optAdInfoInner, null);
                }
                AdEventLogger.logShow(optAdInfoInner);
                return;
            }
            if (ContextProvider.getInstance().isPlatformEnabled(optAdInfoInner.getPlatformId())) {
                AdEventLogger.logShow(optAdInfoInner);
            }
        }
    }

    @Override // listener.BidAdListener
    public final void onAdLoaded(OptAdInfoInner optAdInfoInner) {
        if (ContextProvider.getInstance().isPlatformEnabled(optAdInfoInner.getPlatformId())) {
            AdEventLogger.logLoadResult(this.adInfo, System.currentTimeMillis() - this.startTime, true);
        }
        // Success is reported with the ad from this callback, the construction-time LoadedAd, code
        // 0 and an empty message.
        BiddingAdLoader.notifyResult(this.owner, this.context, optAdInfoInner, this.loadListener, this.bidAdList, true, this.isBidEnabled, 0, 0, "", this.isBidDebug);
    }

    @Override // listener.BidAdListener
    public final void onAdShowFailed(OptAdInfoInner optAdInfoInner) {
        BiddingAdLoader biddingAdLoader = this.owner;
        // Two independent checks run here: platform 22 posts case 0, and platform 20 with ad type
        // 4 posts case 1. Each fires only while preloading and rechecking are on.
        if (biddingAdLoader.isPreloadEnabled && biddingAdLoader.needRecheck && optAdInfoInner.getPlatformId() == 22) {
            AdLog.d("algorithm", optAdInfoInner.getPlacementId() + " 展示失败Tradplus，准备重新检查");
            AdCallbackHub.getDefaultInstance().runOnMainThread(new AdLoadRunnable(this, 0));
        }
        BiddingAdLoader biddingAdLoader2 = this.owner;
        if (biddingAdLoader2.isPreloadEnabled && biddingAdLoader2.needRecheck && optAdInfoInner.getPlatformId() == 20 && optAdInfoInner.getAdType() == 4) {
            AdLog.d("algorithm", optAdInfoInner.getPlacementId() + " 展示失败Max Reward，准备重新检查");
            AdCallbackHub.getDefaultInstance().runOnMainThread(new AdLoadRunnable(this, 1));
        }
    }
}
