/*
 * CacheCheckListener for a LiteCacheGroup. While the owner's algorithm is enabled and working, it
 * claims every platform except 22 by posting a TaskDispatcher in mode 18 to the main thread and
 * returning true. In every other case it returns false.
 */
package ads.bidding;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.TaskDispatcher;
import checker.CacheCheckListener;

public final class PlacementInterceptor implements CacheCheckListener {
   public final LiteCacheGroup owner;
   public final String placementId;

   public PlacementInterceptor(LiteCacheGroup owner, String placementId) {
      this.owner = owner;
      this.placementId = placementId;
   }

   @Override
   public final boolean intercept(int platformId) {
      LiteCacheGroup owner = this.owner;
      if (owner.algorithmEnabled && owner.working) {
         switch(platformId) {
            // platform 22 (Tradplus) is never intercepted
            case 22:
               return false;
            default:
               // The Handler is created on first use and stored on the owner, so later
               // interceptions reuse it.
               if (this.owner.mainHandler == null) {
                  this.owner.mainHandler = new Handler(Looper.getMainLooper());
               }

               this.owner.mainHandler.post(new TaskDispatcher(this, 18));
               return true;
         }
      } else {
         return false;
      }
   }
}
