/*
 * Bid callback for an AutoCacheGroup. It records every price as lastBidEcpm, even when the
 * controller is not running. While the controller runs, it either releases preRequestLatch because
 * hasTwoNonBidAdmob is already true, or hands the price and status to a BidWaitTask.
 */
package ads.bidding;

import android.content.Context;

import com.jalvator.ads.optBean.net.AdPlacementData;

import schedule.ScheduleUtil;
import logging.LogHelper;

public final class PreBidCallback implements BidPriceCallback {
   public final AutoCacheGroup controller;
   public final boolean[] successFlag;
   public final Context context;

   public PreBidCallback(AutoCacheGroup controller, boolean[] successFlag, Context context, AdPlacementData.AdPlacementRule rule) {
      this.controller = controller;
      this.successFlag = successFlag;
      this.context = context;
   }

   @Override
   public final void onBidResult(double price, int status) {
      this.controller.lastBidEcpm = price;
      if (this.controller.isRunning()) {
         if (this.controller.hasTwoNonBidAdmob()) {
            LogHelper.logPrefixed(new StringBuilder("["), this.controller.placementId, "] 并行阶段前置非Bid类型Admob平台有两个了，Pass", "admob动态底价");
            this.controller.preRequestLatch.countDown();
         } else {
            // BidWaitTask reads the controller, context and successFlag back through this object.
            ScheduleUtil.execute(new BidWaitTask(this, price, status));
         }
      }
   }
}
