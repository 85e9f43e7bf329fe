/*
 * Posts the outcome of a billing-client call to the main thread as an AckResultTask built around
 * the GoogleAckModel held by the DelegatingCallback. A response code of 0 posts a task with 0 and
 * any other code posts one with 1. postResult and dispatchResult reach the same outcome.
 */
package billing.pay;

import com.android.billingclient.api.Purchase;
import com.healthtracker.paysdk.core.model.GoogleAckModel;

import app.bridge.DelegatingCallback;

import app.concurrent2.AckResultTask;
import app.concurrent2.MainThread;

public final class AckResultListener {

  public final int kind;
  public final PurchaseManager owner;
  public final DelegatingCallback holder;

  public AckResultListener(PurchaseManager owner, Purchase purchase, DelegatingCallback holder, String tag, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.holder = holder;
  }

  public void postResult(com.android.billingclient.api.h billingResult) {
    // Kind 0, kind 1 and every other value run the same steps, so kind does not change what is
    // posted.
    switch (kind) {
      case 0:
      default:

        // Throws NullPointerException here if owner is null, before the result is read.
        owner.getClass();
        int responseCode = billingResult.a;

        // The holder's target must be a GoogleAckModel; any other type throws ClassCastException
        // before anything is posted.
        GoogleAckModel ref = (GoogleAckModel) this.holder.target;

        if (responseCode == 0) {
          MainThread.handler.post(
              new AckResultTask(ref, 0)
          );

        } else {
          MainThread.handler.post(
              new AckResultTask(ref, 1)
          );
        }

        return;
      case 1:
        owner.getClass();
        responseCode = billingResult.a;
        ref = (GoogleAckModel) this.holder.target;
        if (responseCode == 0) {
          MainThread.handler.post(
              new AckResultTask(ref, 0)
          );
        } else {
          MainThread.handler.post(
              new AckResultTask(ref, 1)
          );
        }
    }
  }

  public void dispatchResult(com.android.billingclient.api.h billingResult) {
    PurchaseManager manager = this.owner;

    manager.getClass();


    int responseCode = billingResult.a;

    GoogleAckModel ref = (GoogleAckModel) this.holder.target;
    if (responseCode == 0) {

      MainThread.handler.post(
          new AckResultTask(ref, 0)
      );
      return;
    }

    MainThread.handler.post(
        new AckResultTask(ref, 1)
    );
  }
}
