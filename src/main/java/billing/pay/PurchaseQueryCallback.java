/*
 * Serves two unrelated callers through one set of Object fields, and each method casts them back
 * to the types its matching constructor stored. Built with a PurchaseManager, b gathers one
 * purchase query's results and starts a second query for "inapp" purchases, passing the list
 * along. Built with a ReportRateLimiter, onFailure completes a TaskCompletionSource, optionally
 * after waiting for a background thread. Calling a method on an instance made by the other
 * constructor throws ClassCastException.
 */
package billing.pay;

import app.ads.AdResource;
import app.ads.QueuedReport;
import ads.callback.AdCallbackHub;

import com.android.billingclient.api.n_2;
import com.google.android.exoplayer2.analytics.o;
import com.google.android.gms.tasks.TaskCompletionSource;

import crash.ratelimit.ReportRateLimiter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import scheduling.ScheduleCallback;

public final class PurchaseQueryCallback implements n_2,
    ScheduleCallback {

  public final Object owner;
  public final boolean waitForResult;
  public final Object result;
  public final Object callback;

  public PurchaseQueryCallback(PurchaseManager owner, AdCallbackHub callback, HashMap result, boolean waitForResult) {
    this.owner = owner;
    this.callback = callback;
    this.result = result;
    this.waitForResult = waitForResult;
  }

  public PurchaseQueryCallback(ReportRateLimiter owner, TaskCompletionSource callback,
      boolean waitForResult, QueuedReport result) {
    this.owner = owner;
    this.callback = callback;
    this.waitForResult = waitForResult;
    this.result = result;
  }

  /**
   * Collects the returned purchases, reports a non-zero response code to the callback,
   * then queries the "inapp" purchases.
   */
  @Override
  public void b(com.android.billingclient.api.h billingResult, List purchases) {
    PurchaseManager owner = (PurchaseManager) this.owner;
    AdCallbackHub callback = (AdCallbackHub) this.callback;
    HashMap result = (HashMap) this.result;
    boolean waitForResult = this.waitForResult;

    ArrayList list = new ArrayList();

    // A nonzero code is reported, but the chained query below still runs, here with an empty list.
    int code = billingResult.a;
    if (code != 0) {
      callback.onPurchaseResult(code);
    } else if (!purchases.isEmpty()) {
      list.addAll(purchases);
    }

    // A RuntimeException from starting the second query is only printed; no error reaches the
    // callback from this path.
    try {

      com.android.billingclient.api.a_2 params = new com.android.billingclient.api.a_2();
      params.a = "inapp";

      com.android.billingclient.api.a_2 queryParams
          = new com.android.billingclient.api.a_2();
      queryParams.a = params.a;

      owner.billingClient.e(queryParams, new o(owner, callback, list, result, waitForResult));
    } catch (RuntimeException e) {
      e.printStackTrace();
    }

  }

  @Override
  public void onFailure(Exception exception) {
    final ReportRateLimiter rateLimiter = (ReportRateLimiter) this.owner;
    TaskCompletionSource task = (TaskCompletionSource) this.callback;
    boolean waitForResult = this.waitForResult;

    // A non-null exception fails the task at once and skips the wait.
    if (exception != null) {
      task.trySetException(exception);
      return;
    }
    if (waitForResult) {
      final CountDownLatch countDownLatch = new CountDownLatch(1);
      Thread thread = new Thread(
          new com.vungle.ads.internal.b_2(26
              ,
          rateLimiter, countDownLatch)
      );
      thread.start();
      TimeUnit timeUnit = TimeUnit.SECONDS;
      ExecutorService executorService = AdResource.executor;
      boolean interrupted = false;
      try {
        long l = timeUnit.toNanos(2L);
        long deadline = System.nanoTime() + l;
        // Wait up to two seconds, remembering interrupts instead of giving up on them
        while (true) {
          try {
            countDownLatch.await(l, TimeUnit.NANOSECONDS);
            break;
          }
          catch (InterruptedException e) {
            // The remaining time is recomputed from the fixed deadline, so interrupts don't extend
            // the total: an interrupt after 0.5 s leaves 1.5 s, and a passed deadline gives a
            // non-positive wait that returns at once.
            l = deadline - System.nanoTime();
            interrupted = true;
          }
        }
      } finally {
        // The interrupt flag is restored only after waiting ends, so the caller still sees it.
        if (interrupted) {
          Thread.currentThread().interrupt();
        }
      }
    }


    // Runs whether or not the latch reached zero in time, so a timeout still completes the task
    // with the stored report; trySetResult has no effect if the task is already complete.
    task.trySetResult((QueuedReport) this.result);
  }
}
