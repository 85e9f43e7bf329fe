/*
 * Runnable holding several deferred actions on an AutoCacheGroup, selected by mode. They cover the
 * concurrency refusal, a recheck, a forced end of the waterfall, the custom-assist timeout, and
 * the final load result. Each listener call reads loadListener at run time and is skipped when it
 * is null.
 */
package ads.bidding;

import com.jalvator.ads.admanager.log.AdLog;
import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdErrorEnum;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

import java.util.List;

import adcache.CachedAd;
import logging.LogHelper;

public final class TimeoutTask implements Runnable {
   public final AutoCacheGroup controller;

   public final int mode;

   public TimeoutTask(AutoCacheGroup controller, int mode) {
      this.mode = mode;
      this.controller = controller;
   }

   @Override
   public final void run() {
      switch(this.mode) {
         case 0:
            OptAdLoadListener listener = this.controller.loadListener;
            if (listener != null) {
               // Mode 0 does nothing but call cannotConcurrencyLoadByPlacementIsLoading.
               listener.cannotConcurrencyLoadByPlacementIsLoading();
            }
            break;
         case 1:
            this.controller.recheck(true);
            break;
         case 2:
            // Modes 2 and 4 both clear waterfallRunning and set waterfallFinished; they differ
            // only in the logged text.
            this.controller.waterfallRunning.set(false);
            this.controller.waterfallFinished.set(true);
            LogHelper.logPrefixed(new StringBuilder("["), this.controller.placementId, "] 50s后直接结束瀑布流", "algorithm");
            break;
         case 3:
            AdLog.d("algorithm", "[" + this.controller.placementId + "] handleCustomAssist 9秒超时处理");
            // Mode 3 delegates the timeout handling to finishCustomAssist.
            this.controller.finishCustomAssist();
            break;
         case 4:
            this.controller.waterfallRunning.set(false);
            this.controller.waterfallFinished.set(true);
            LogHelper.logPrefixed(new StringBuilder("["), this.controller.placementId, "] stopWork10s后结束瀑布流", "algorithm");
            break;
         case 5:
            // Mode 5 reports success with the optAdInfo of the first cached entry for the
            // placement. When the cache is empty, it reports ERROR_LOAD_WF_NO_AD with sub-code 0
            // and a null ad.
            List list = this.controller.getAdCache().getAll(this.controller.placementId);
            if (list.size() != 0) {
               OptAdLoadListener listener0 = this.controller.loadListener;
               if (listener0 != null) {
                  listener0.onAdLoadEnd(OptStatus.STATUS_SUCCESS, ((CachedAd)list.get(0)).source.optAdInfo, null);
               }
            } else {
               OptAdLoadListener listener1 = this.controller.loadListener;
               if (listener1 != null) {
                  listener1.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getMsg()));
               }
            }
            break;
         default:
            // Any mode outside 0 to 5 reports the no-ad failure without looking at the cache.
            OptAdLoadListener listener00 = this.controller.loadListener;
            if (listener00 != null) {
               listener00.onAdLoadEnd(OptStatus.STATUS_FAILED, null, new OptAdError(OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getCode(), 0, OptAdErrorEnum.ERROR_LOAD_WF_NO_AD.getMsg()));
            }
      }

   }
}
