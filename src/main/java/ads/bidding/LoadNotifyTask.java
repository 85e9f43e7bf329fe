/*
 * Runnable that delivers a load success for an AutoCacheGroup to the listener current at run time.
 * Mode 0 calls onAdLoadFirst on any non-null listener. Any other mode calls onInstanceLoadEnd with
 * STATUS_SUCCESS and a null error, but only on an OptAdLoadExListener.
 */
package ads.bidding;

import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadExListener;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

public final class LoadNotifyTask implements Runnable {
   public final AutoCacheGroup controller;
   public final OptAdInfo adInfo;

   /**
    * 0 selects the first-load callback; every other value selects the instance-end callback.
    */
   public final int mode;

   public LoadNotifyTask(AutoCacheGroup controller, OptAdInfo adInfo, int mode) {
      this.mode = mode;
      this.controller = controller;
      this.adInfo = adInfo;
   }

   @Override
   public final void run() {
      switch(this.mode) {
         case 0:
            OptAdLoadListener listener = this.controller.loadListener;
            if (listener != null) {
               listener.onAdLoadFirst(this.adInfo);
            }
            break;
         default:
            OptAdLoadListener listener0 = this.controller.loadListener;
            if (listener0 instanceof OptAdLoadExListener) {
               ((OptAdLoadExListener)listener0).onInstanceLoadEnd(OptStatus.STATUS_SUCCESS, this.adInfo, null);
            }
      }
   }
}
