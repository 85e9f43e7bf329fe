/*
 * Runnable that delivers a load success for a LiteCacheGroup to the load listener read at run
 * time. It has the same two-mode shape as LoadNotifyTask, which does this for AutoCacheGroup.
 */
package ads.bidding;

import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadExListener;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

/**
 * mode 0: notifies the first loaded ad.
 * other modes: notify a successful instance load with a null error.
 */
public final class SuccessNotifyTask implements Runnable {
   public final LiteCacheGroup owner;
   public final OptAdInfo adInfo;

   public final int mode;

   public SuccessNotifyTask(LiteCacheGroup owner, OptAdInfo adInfo, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.adInfo = adInfo;
   }

   @Override
   public final void run() {
      switch(this.mode) {
         case 0:
            OptAdLoadListener listener = this.owner.loadListener;
            // onAdLoadFirst goes to any non-null listener, but the instance-end callback needs an
            // OptAdLoadExListener, so a plain listener only hears about the first load.
            if (listener != null) {
               listener.onAdLoadFirst(this.adInfo);
            }
            break;
         default:
            OptAdLoadListener listener0 = this.owner.loadListener;
            if (listener0 instanceof OptAdLoadExListener) {
               ((OptAdLoadExListener)listener0).onInstanceLoadEnd(OptStatus.STATUS_SUCCESS, this.adInfo, null);
            }
      }
   }
}
