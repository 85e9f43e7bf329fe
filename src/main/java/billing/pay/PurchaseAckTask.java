/*
 * Runnable that asks PurchaseManager to acknowledge one purchase, with product type "subs" for
 * mode 0 and "inapp" for any other mode; the two boolean flags are always true and false.
 */
package billing.pay;

import com.android.billingclient.api.Purchase;

public final class PurchaseAckTask implements Runnable {

  public final int mode;
  public final PurchaseManager owner;
  public final Purchase purchase;

  public PurchaseAckTask(PurchaseManager owner, Purchase purchase, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.purchase = purchase;
  }

  @Override
  public final void run() {
    int mode = this.mode;

    switch (mode) {
      case 0:
        Purchase purchase = this.purchase;
        this.owner.acknowledgePurchase(purchase, "subs", true, false);
        return;
      default:
        purchase = this.purchase;
        this.owner.acknowledgePurchase(purchase, "inapp", true, false);
    }
  }
}
