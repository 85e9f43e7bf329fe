/*
 * Runnable that defers AutoCacheGroup.refreshRule for one context and placement rule. The call
 * runs later, whenever the task is executed, with the arguments captured here.
 */
package ads.bidding;

import android.content.Context;

import com.jalvator.ads.optBean.net.AdPlacementData;

public final class ControllerRuleRefreshTask implements Runnable {
   public final AutoCacheGroup controller;
   public final Context context;
   public final AdPlacementData.AdPlacementRule rule;

   public ControllerRuleRefreshTask(AutoCacheGroup controller, Context context, AdPlacementData.AdPlacementRule rule) {
      this.controller = controller;
      this.context = context;
      this.rule = rule;
   }

   @Override
   public final void run() {
      this.controller.refreshRule(this.context, this.rule);
   }
}
