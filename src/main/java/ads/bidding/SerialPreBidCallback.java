/*
 * Bid callback for the serial phase of a LiteCacheGroup. While the controller runs and
 * hasTwoNonBidAdmob is false, it always calls requestAdmob for preRequestAds, taking the price
 * from rankedAds or from the bid. It ignores status and sets no success flag.
 */
package ads.bidding;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.ArrayList;

import logging.LogHelper;

public final class SerialPreBidCallback implements BidResultCallback {
   public final LiteCacheGroup controller;
   public final Context context;

   public SerialPreBidCallback(LiteCacheGroup controller, Context context, AdPlacementData.AdPlacementRule rule) {
      this.controller = controller;
      this.context = context;
   }

   @Override
   public final void onBidResult(double price, int status) {
      if (this.controller.isRunning()) {
         // Only this case counts down preRequestLatch in this callback.
         if (this.controller.hasTwoNonBidAdmob()) {
            LogHelper.logPrefixed(new StringBuilder("["), this.controller.placementId, "] \u4e32\u884c\u9636\u6bb5\u524d\u7f6e\u975eBid\u7c7b\u578bAdmob\u5e73\u53f0\u6709\u4e24\u4e2a\u4e86\uff0cPass", "admob\u52a8\u6001\u5e95\u4ef7");
            this.controller.preRequestLatch.countDown();
         } else {
            Context context = this.context;
            ArrayList rankedAds = this.controller.rankedAds;
            // The request uses the higher of the top ranked real ecpm and the bid. With top 1.5
            // and bid 1.0 it requests at 1.5; with top 0.8 and bid 1.0 it requests at 1.0. An
            // empty rankedAds, or a tie, uses the bid.
            if (rankedAds.size() > 0 && ((OptAdInfoInner)rankedAds.get(0)).getRealEcpm() > price) {
               AdLog.d("admob\u52a8\u6001\u5e95\u4ef7", "[" + this.controller.placementId + "] \u4e32\u884c\u9636\u6bb5\u524d\u7f6e\u8bf7\u6c42Admob\uff0c\u5f00\u59cb\u3002  \u4f7f\u7528\u5217\u8868,bidEcpm\uff1a" + price);
               this.controller.requestAdmob(context, this.controller.preRequestAds, ((OptAdInfoInner)rankedAds.get(0)).getRealEcpm(), false, false);
               LogHelper.logPrefixed(new StringBuilder("["), this.controller.placementId, "] \u4e32\u884c\u9636\u6bb5\u524d\u7f6e\u8bf7\u6c42Admob\uff0c\u7ed3\u675f", "admob\u52a8\u6001\u5e95\u4ef7");
            } else {
               AdLog.d("admob\u52a8\u6001\u5e95\u4ef7", "[" + this.controller.placementId + "] \u4e32\u884c\u9636\u6bb5\u524d\u7f6e\u8bf7\u6c42Admob\uff0c\u5f00\u59cb\u3002  \u4f7f\u7528bid,bidEcpm\uff1a" + price);
               // A zero or failed bid still leads to a request at that price when rankedAds does
               // not beat it.
               this.controller.requestAdmob(context, this.controller.preRequestAds, price, false, false);
               LogHelper.logPrefixed(new StringBuilder("["), this.controller.placementId, "] \u4e32\u884c\u9636\u6bb5\u524d\u7f6e\u8bf7\u6c42Admob\uff0c\u7ed3\u675f", "admob\u52a8\u6001\u5e95\u4ef7");
            }
         }
      }
   }
}
