/*
 * Runnable queued by AdLoadEventHandler that calls recheck(true) on the handler's LiteCacheGroup.
 * Every mode runs the same call, so mode only records which event queued the task.
 */
package ads.bidding;

public final class RecheckTask implements Runnable {
   public final AdLoadEventHandler owner;

   public final int mode;

   public RecheckTask(AdLoadEventHandler owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void run() {
      switch(this.mode) {
         case 0:
            this.owner.controller.recheck(true);
            break;
         case 1:
            this.owner.controller.recheck(true);
            break;
         case 2:
            this.owner.controller.recheck(true);
            break;
         default:
            this.owner.controller.recheck(true);
         }
   }
}
