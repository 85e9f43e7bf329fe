/*
 * Listens to the load, show and close events of one ad instance started by a LiteCacheGroup and
 * routes them back to that controller. Load success and load failure both go through
 * LiteCacheGroup.handleLoadResult with the captured context, candidate list, fallback flag and
 * debug flag. Success passes bidResult and failure passes null. When the ad becomes ready,
 * bidResult is stored in the controller's ad cache. Win and loss are reported to the ad's bid
 * notifier, with an entry of the candidate list as the other ad. Some show, show-failure and close
 * events queue a controller recheck on the main thread through RecheckTask while the controller's
 * algorithm is enabled and working.
 */
package ads.bidding;

import android.content.Context;

import com.jalvator.ads.ad.data.OptAdInfoInner;
import com.jalvator.ads.admanager.log.AdLog;

import java.util.List;

import adcache.CachedAd;
import ads.callback.AdCallbackHub;
import app.net.AdEventLogger;
import bid.AdEventSink;
import loader.AdLoadCallback;
import bid.AdLossReason;
import com.jalvator.ads.optActualAd.impl.AdEventListener;
import appcontext.ContextProvider;

public final class AdLoadEventHandler implements AdEventListener {
   public final LiteCacheGroup controller;
   public final OptAdInfoInner adInfo;
   /**
    * Taken on the same clock as System.currentTimeMillis, so load time is the difference: a result
    * 1.5 s after the start logs 1500 ms.
    */
   public final long startTime;
   public final Context context;
   /**
    * Put into the ad cache when the ad is ready, and passed on as the cached result after a
    * successful load.
    */
   public final CachedAd bidResult;
   /**
    * Raw list of other ads: index 0 is passed with a load-failure loss, and index 1 is passed with
    * a win on show.
    */
   public final List candidates;
   public final boolean allowFallback;
   public final boolean debugEnabled;

   public AdLoadEventHandler(LiteCacheGroup controller, OptAdInfoInner adInfo, long startTime, Context context, CachedAd bidResult, List candidates, boolean allowFallback, boolean debugEnabled) {
      this.controller = controller;
      this.adInfo = adInfo;
      this.startTime = startTime;
      this.context = context;
      this.bidResult = bidResult;
      this.candidates = candidates;
      this.allowFallback = allowFallback;
      this.debugEnabled = debugEnabled;
   }

   /**
    * Load start and the three bid events are ignored by this handler.
    */
   @Override
   public final void onAdLoadStart() {
   }

   @Override
   public final void onBidStart(double bid) {
   }

   @Override
   public final void onBidWin(double bid) {
   }

   @Override
   public final void onBidFail() {
   }

   @Override
   public final void onAdReady() {
      // Keyed by the controller's placementId, not by the placement of adInfo.
      this.controller.getAdCache().put(this.controller.placementId, this.bidResult);
   }

   @Override
   public final void onLoadFailed(int errorCode, int subErrorCode, String msg, String msgShort) {
      // Failure load time is logged only for platforms that the ContextProvider tracks.
      ContextProvider provider = ContextProvider.getInstance();
      OptAdInfoInner adInfo = this.adInfo;
      if (provider.isTrackedPlatform(adInfo.getPlatformId())) {
         AdEventLogger.logLoadTime(adInfo, System.currentTimeMillis() - this.startTime, false);
      }

      AdLoadCallback bidInfo = adInfo.getBidInfo();
      if (bidInfo != null) {
         AdEventSink notifier = bidInfo.resultNotifier;
         // Error code -2009 skips the loss report. Any other code reports AD_LOAD_FAIL against the
         // first candidate, or against null when the list is empty.
         if (notifier != null && errorCode != -2009) {
            List candidates = this.candidates;
            if (candidates.size() > 0) {
               notifier.notifyLoss(adInfo, (OptAdInfoInner)candidates.get(0), AdLossReason.AD_LOAD_FAIL);
            } else {
               notifier.notifyLoss(adInfo, null, AdLossReason.AD_LOAD_FAIL);
            }
         }
      }

      // Runs whether or not a loss was reported, with a null result and success false; msgShort is
      // not passed on.
      LiteCacheGroup.handleLoadResult(this.controller, this.context, this.adInfo, null, this.candidates, false, this.allowFallback, errorCode, subErrorCode, msg, this.debugEnabled);
   }

   @Override
   public final void onAdClosed(OptAdInfoInner adInfo) {
      LiteCacheGroup controller = this.controller;
      // A recheck is queued only when the algorithm is on, the controller is working, and the
      // closed ad is platform 20 with ad type 4. RecheckTask then calls recheck(true) on the main
      // thread.
      if (controller.algorithmEnabled && this.controller.working && adInfo.getPlatformId() == 20 && adInfo.getAdType() == 4) {
         AdLog.d("algorithm", adInfo.getPlacementId() + " 关闭Max Reward，准备重新检查");
         AdCallbackHub.getDefaultInstance().runOnMainThread(new RecheckTask(this, 0));
      }
   }

   @Override
   public final void onAdShown(OptAdInfoInner adInfo) {
      LiteCacheGroup controller = this.controller;
      // A successful show on platform 22 queues a recheck under the same controller conditions.
      if (controller.algorithmEnabled && this.controller.working && adInfo.getPlatformId() == 22) {
         AdLog.d("algorithm", adInfo.getPlacementId() + " 展示成功Tradplus，准备重新检查");
         AdCallbackHub.getDefaultInstance().runOnMainThread(new RecheckTask(this, 1));
      }

      if (adInfo != null) {
         // With a bid notifier, a win is reported against candidate 1 when there are at least two
         // candidates, else against null, and the show is always logged. Without a notifier, the
         // show is logged only for tracked platforms.
         AdLoadCallback bidInfo = adInfo.getBidInfo();
         if (bidInfo != null && bidInfo.resultNotifier != null) {
            if (this.candidates.size() > 1) {
               bidInfo.resultNotifier.notifyWin(adInfo, (OptAdInfoInner)this.candidates.get(1));
            } else {
               bidInfo.resultNotifier.notifyWin(adInfo, null);
            }

            AdEventLogger.logShow(adInfo);
         } else {
            ContextProvider provider = ContextProvider.getInstance();
            int platformId = adInfo.getPlatformId();
            if (provider.isTrackedPlatform(platformId)) {
               AdEventLogger.logShow(adInfo);
            }
         }
      }
   }

   @Override
   public final void onAdLoaded(OptAdInfoInner inner) {
      // Whether a platform is tracked is judged from the loaded instance, but the time is logged
      // against the captured adInfo.
      ContextProvider provider = ContextProvider.getInstance();
      int platformId = inner.getPlatformId();
      if (provider.isTrackedPlatform(platformId)) {
         long elapsed = System.currentTimeMillis() - this.startTime;
         AdEventLogger.logLoadTime(this.adInfo, elapsed, true);
      }

      // Success passes the loaded instance with bidResult, error codes 0 and 0, and an empty
      // message.
      LiteCacheGroup.handleLoadResult(this.controller, this.context, inner, this.bidResult, this.candidates, true, this.allowFallback, 0, 0, "", this.debugEnabled);
   }

   @Override
   public final void onAdShowFailed(OptAdInfoInner adInfo) {
      LiteCacheGroup controller = this.controller;
      // A failed show on platform 22 queues recheck mode 2.
      if (controller.algorithmEnabled && this.controller.working && adInfo.getPlatformId() == 22) {
         AdLog.d("algorithm", adInfo.getPlacementId() + " 展示失败Tradplus，准备重新检查");
         AdCallbackHub.getDefaultInstance().runOnMainThread(new RecheckTask(this, 2));
      }

      LiteCacheGroup controller1 = this.controller;
      // This check is independent of the one above: a failed show on platform 20 with ad type 4
      // queues mode 3.
      if (controller1.algorithmEnabled && this.controller.working && adInfo.getPlatformId() == 20 && adInfo.getAdType() == 4) {
         AdLog.d("algorithm", adInfo.getPlacementId() + " 展示失败Max Reward，准备重新检查");
         AdCallbackHub.getDefaultInstance().runOnMainThread(new RecheckTask(this, 3));
      }
   }
}
