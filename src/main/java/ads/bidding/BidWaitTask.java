/*
 * Runnable scheduled by PreBidCallback. It first settles the AutoCacheGroup's toponLatch, then
 * decides from the bid whether to pre-request through requestAdmob. When it does not pre-request,
 * it releases preRequestLatch instead. The controller, context and successFlag are all reached
 * through the owning PreBidCallback.
 */
package ads.bidding;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import logging.LogHelper;
import ne.MultiTargetHandler;

public final class BidWaitTask implements Runnable {
   public final PreBidCallback owner;
   public final double ecpm;
   public final int code;

   public BidWaitTask(PreBidCallback owner, double ecpm, int code) {
      this.owner = owner;
      this.ecpm = ecpm;
      this.code = code;
   }

   @Override
   public final void run() {
      // 0.01 marks "no history price". It stays as is when preRequestAds is empty; otherwise it is
      // replaced by getMidPriceSeg for the first pre-request ad's id and then compared exactly.
      double price = 0.01D;
      PreBidCallback owner = this.owner;

      if (!owner.controller.preRequestAds.isEmpty()) {
         price = MultiTargetHandler.getInstance().getMidPriceSeg(0.75D, ((OptAdInfoInner) owner.controller.preRequestAds.get(0)).getAdId());
      }

      // 没有 Topon 历史价格时最多等待 9 秒，之后手动 countDown 释放剩余计数
      if (!owner.controller.preRequestAds.isEmpty() && price == 0.01D) {
         AdLog.d("admob动态底价", "[" + owner.controller.placementId + "] Topon 等待ING");

         try {
            // await returns after at most 9 seconds or once the count is zero. The loop then
            // drains any remaining count, so every waiter is released either way.
            if (owner.controller.toponLatch != null) {
               owner.controller.toponLatch.await(9L, TimeUnit.SECONDS);
               while (owner.controller.toponLatch.getCount() > 0) {
                  owner.controller.toponLatch.countDown();
               }
            }
            AdLog.d("admob动态底价", "[" + owner.controller.placementId + "] Topon 等待结束");
         } catch (InterruptedException e) {
            // An interrupt skips the drain loop and the end log, but execution still reaches the
            // bid decision below.
            e.printStackTrace();
         }
      } else {
         if (price > 0.01D) {
            LogHelper.logPrefixed(new StringBuilder("["), owner.controller.placementId, "] Topon有历史值了，不等待", "admob动态底价");
         }

         // When there is no wait (no pre-request ads, or a history price exists), the latch is
         // counted down once.
         if (owner.controller.toponLatch != null) {
            owner.controller.toponLatch.countDown();
         }
      }
      int status = code;
      double bidPrice = ecpm;
      // Proceeds when status 11 came with a positive ecpm, or whenever floorEcpm is positive
      // whatever the status. The price is raised to the floor: a bid of 0.5 with a floor of 0.8
      // requests at 0.8, while a bid of 1.2 requests at 1.2.
      if (status == 11 && bidPrice > 0.0D || owner.controller.floorEcpm > 0.0D) {
         // Element 0 of the array shared through the owner is set only on this request path.
         owner.successFlag[0] = true;
         if (owner.controller.floorEcpm > bidPrice) {
            bidPrice = owner.controller.floorEcpm;
         }
         AdLog.d("admob动态底价", "[" + owner.controller.placementId + "] 并行阶段前置请求Admob，开始。  bidEcpm：" + bidPrice);
         ArrayList bidCandidates = owner.controller.preRequestAds;
         owner.controller.requestAdmob(owner.context, bidCandidates, bidPrice, false, false);
         LogHelper.logPrefixed(new StringBuilder("["), owner.controller.placementId, "] 并行阶段前置请求Admob，结束", "admob动态底价");
      } else {
         LogHelper.logPrefixed(new StringBuilder("["), owner.controller.placementId, "] 并行阶段非Meta竞价成功，放弃前置请求", "admob动态底价");
         // Within this task, only this branch counts down preRequestLatch.
         owner.controller.preRequestLatch.countDown();
      }
   }
}
