/*
 * CacheCheckListener for an AutoCacheGroup. While the controller's algorithm is enabled and
 * working, it claims every platform except 22 by posting a TaskDispatcher in mode 19 to the main
 * thread and returning true. In every other case it returns false.
 */
package ads.bidding;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.TaskDispatcher;
import checker.CacheCheckListener;

public final class BiddingInterceptor implements CacheCheckListener {
   public final AutoCacheGroup controller;
   public final String placementId;

   public BiddingInterceptor(AutoCacheGroup controller, String placementId) {
      this.controller = controller;
      this.placementId = placementId;
   }

   @Override
   public final boolean intercept(int platformId) {
      if (this.controller.algorithmEnabled && this.controller.working) {
         switch(platformId) {
            // platform 22 (Tradplus) is never intercepted
            case 22:
               return false;
            default:
               // The main-thread Handler is created on first use and kept on the controller, so
               // later interceptions reuse it.
               if (this.controller.mainHandler == null) {
                  this.controller.mainHandler = new Handler(Looper.getMainLooper());
               }

               this.controller.mainHandler.post(new TaskDispatcher(this, 19));
               return true;
         }
      } else {
         return false;
      }
   }
}
