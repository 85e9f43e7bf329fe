/*
 * Declares one callback that receives a product type and a Runnable.
 */
package app.billing;

public interface PurchaseListener {
  void runFor(ProductType productType, Runnable r);
}
