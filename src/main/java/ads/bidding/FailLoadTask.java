/*
 * Runnable that reports one failed instance load to the owning controller's load listener. It
 * builds an OptAdError from the stored code, sub-code and message. The listener is read when run
 * executes, not when the task is built. It is called only if it implements OptAdLoadExListener, so
 * a plain OptAdLoadListener or a null listener gets nothing.
 */
package ads.bidding;

import com.jalvator.ads.optAdApi.bean.OptAdError;
import com.jalvator.ads.optAdApi.bean.OptAdInfo;
import com.jalvator.ads.optAdApi.bean.OptStatus;
import com.jalvator.ads.optAdApi.listener.OptAdLoadExListener;
import com.jalvator.ads.optAdApi.listener.OptAdLoadListener;

public final class FailLoadTask implements Runnable {
   /**
    * Cast according to mode in run, so a mode that does not match the owner's type throws
    * ClassCastException.
    */
   public final Object owner;
   public final OptAdInfo adInfo;
   public final int errorCode;
   public final int errorSubCode;
   public final String errorMessage;

   // 0: owner is a LiteCacheGroup, otherwise an AutoCacheGroup
   public final int mode;

   public FailLoadTask(Object owner, OptAdInfo adInfo, int errorCode, int errorSubCode, String errorMessage, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.adInfo = adInfo;
      this.errorCode = errorCode;
      this.errorSubCode = errorSubCode;
      this.errorMessage = errorMessage;
   }

   @Override
   public final void run() {
      // Both branches do the same work; mode only selects which controller type the loadListener
      // is read from.
      switch(this.mode) {
         case 0:
            OptAdLoadListener listener = ((LiteCacheGroup) this.owner).loadListener;
            if (listener instanceof OptAdLoadExListener) {
               ((OptAdLoadExListener)listener).onInstanceLoadEnd(OptStatus.STATUS_FAILED, this.adInfo, new OptAdError(this.errorCode, this.errorSubCode, this.errorMessage));
            }
            break;
         default:
            OptAdLoadListener listener0 = ((AutoCacheGroup) this.owner).loadListener;
            if (listener0 instanceof OptAdLoadExListener) {
               ((OptAdLoadExListener)listener0).onInstanceLoadEnd(OptStatus.STATUS_FAILED, this.adInfo, new OptAdError(this.errorCode, this.errorSubCode, this.errorMessage));
            }
      }
   }
}
