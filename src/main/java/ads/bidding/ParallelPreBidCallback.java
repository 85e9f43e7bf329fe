/*
 * Bid callback for the parallel phase of a LiteCacheGroup. It does nothing when the controller is
 * not running. Otherwise it either skips the pre-request and counts down preRequestLatch, or marks
 * success and calls requestAdmob with the bid price itself.
 */
package ads.bidding;

import android.content.Context;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optBean.net.AdPlacementData;

import java.util.ArrayList;

import logging.LogHelper;

public final class ParallelPreBidCallback implements BidResultCallback {
   public final LiteCacheGroup controller;
   /**
    * Shared with whoever created the callback; element 0 becomes true only when a pre-request is
    * made here.
    */
   public final boolean[] successFlag;
   public final Context context;

   public ParallelPreBidCallback(LiteCacheGroup controller, boolean[] successFlag, Context context, AdPlacementData.AdPlacementRule rule) {
      this.controller = controller;
      this.successFlag = successFlag;
      this.context = context;
   }

   @Override
   public final void onBidResult(double price, int status) {
      if (this.controller.isRunning()) {
         // Checked before the bid, so a controller that already holds two non-bid entries skips
         // even a winning bid.
         if (this.controller.hasTwoNonBidAdmob()) {
            LogHelper.logPrefixed(new StringBuilder("["), this.controller.placementId, "] \u5e76\u884c\u9636\u6bb5\u524d\u7f6e\u975eBid\u7c7b\u578bAdmob\u5e73\u53f0\u6709\u4e24\u4e2a\u4e86\uff0cPass", "admob\u52a8\u6001\u5e95\u4ef7");
            this.controller.preRequestLatch.countDown();
         } else if (status != 11 || !(price > 0.0D)) {
            LogHelper.logPrefixed(new StringBuilder("["), this.controller.placementId, "] \u5e76\u884c\u9636\u6bb5\u975eMeta\u7ade\u4ef7\u6210\u529f\uff0c\u653e\u5f03\u524d\u7f6e\u8bf7\u6c42", "admob\u52a8\u6001\u5e95\u4ef7");
            this.controller.preRequestLatch.countDown();
         } else {
            this.successFlag[0] = true;
            AdLog.d("admob\u52a8\u6001\u5e95\u4ef7", "[" + this.controller.placementId + "] \u5e76\u884c\u9636\u6bb5\u524d\u7f6e\u8bf7\u6c42Admob\uff0c\u5f00\u59cb\u3002  bidEcpm\uff1a" + price);
            ArrayList preRequestAds = this.controller.preRequestAds;
            this.controller.requestAdmob(this.context, preRequestAds, price, false, false);
            LogHelper.logPrefixed(new StringBuilder("["), this.controller.placementId, "] \u5e76\u884c\u9636\u6bb5\u524d\u7f6e\u8bf7\u6c42Admob\uff0c\u7ed3\u675f", "admob\u52a8\u6001\u5e95\u4ef7");
         }
      }
   }
}
