package billing.pay;

import app.background.jobs.PayCallParam;
import app.ads.CallbackDispatcher;
import app.bridge.DelegatingCallback;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.exoplayer2.analytics.q_2;
import com.google.firebase.messaging.g0_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import payment.PayDialog;
import payment.ProductGroup;
import payment.ProductRequest;

import util._Assert;

/**
 * Holds one billing client connection and routes dialog checks and product queries through it.
 */
public final class GooglePayStateManager {

  public final PurchaseManager owner;
  public final BillingClient billingClient;
  public final ArrayList queuedActions;
  public final g0_2 retryRunnable;
  public final DelegatingCallback setupListener;
  public boolean connecting;
  public boolean connected;
  public int retryCount;
  public PayCallParam activeDialog;

  public GooglePayStateManager(PurchaseManager owner, BillingClient billingClient) {
    this.owner = owner;
    this.connecting = false;
    this.connected = false;
    this.retryRunnable = new g0_2(this, 16);
    this.queuedActions = new ArrayList();

    DelegatingCallback buffer = new DelegatingCallback(this, 12);
    this.setupListener = buffer;

    this.billingClient = billingClient;
    // A null client throws here, after the fields are set but before any connection attempt.
    if (billingClient == null) {
      throw new RuntimeException("GooglePayStateManager init, billingClient must not be Null!");
    }

    // Construction already starts connecting.
    retryConnection();
  }

  /**
   * Starts the billing client connection unless it is already connected or connecting.
   */
  public final void startConnection() {

    if (this.connected || this.connecting) {
      return;
    }

    this.connecting = true;

    // Cancels any scheduled retry, since an attempt is now under way.
    owner.mainHandler.removeCallbacks(this.retryRunnable);

    try {
      billingClient.startConnection(this.setupListener);
    } catch (Exception e) {
      e.getMessage();
      e.printStackTrace();
      this.connecting = false;
    }

  }

  /**
   * Drops the pending dialog if its Activity is finishing, otherwise continues it
   * through the purchase history check.
   **/
  public final void showDialog() {
    PayCallParam dialog;
    PayCallParam buffer = null;

    dialog = this.activeDialog;
    // A finishing Activity drops the dialog, as does one the weak reference no longer holds.
    Activity activity = dialog != null ? (Activity) dialog.activityRef.get() : null;
    if (dialog != null && (activity == null || activity.isFinishing())) {
      activeDialog = null;
    }

    dialog = this.activeDialog;
    if (dialog == null) {
      return;
    }

    final CallbackDispatcher dispatcher = new CallbackDispatcher(this, 6);

    buffer = activeDialog;
    final PurchaseManager owner = this.owner;
    owner.getClass();
    PayDialog productRequest = (PayDialog) buffer.payDialog;
    String payMethod = productRequest.payMethod;
    String dimension = _Assert.checkValue(payMethod);
    owner.checkPurchaseHistory(
        buffer,
        new androidx.transition.a_2(
            owner,
            dispatcher,
            11,
            dimension
        )

    );

  }

  public final void queryProductDetails(ProductRequest request) {

    final PurchaseManager owner = this.owner;

    // Get data
    Set products = (Set) owner.orderCache.get(request.group.productType);
    ProductGroup data = request.group;

    // Initialize
    if (products == null) {
      HashSet emptySet = new HashSet();
      owner.orderCache.put(data.productType, emptySet);
    }

    ArrayList productIds = new ArrayList(data.productIds);
    ArrayList form = new ArrayList();

    String productsKey = data.productType;

    Iterator iterator = productIds.iterator();

    // Iterate over the ids to build the product list. A "first_party" type, a null id or a null
    // type throws IllegalArgumentException and aborts the whole query, as do an empty list and
    // products of more than one type ("play_pass_subs" is not counted).
    while (iterator.hasNext()) {

      String productId = (String) iterator.next();

      form.add(QueryProductDetailsParams.Product.newBuilder()
          .setProductId(productId)
          .setProductType(productsKey)
          .build());
    }

    QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(form).build();

    q_2 callback = new q_2(22, this, request);

    this.billingClient.queryProductDetailsAsync(
        params,
        (billingResult, list) -> callback.onSkuDetailsResponse(billingResult, new ArrayList(list))
    );

  }

  // Resets the retry counter once it reaches three, then starts the connection
  public final void retryConnection() {

    long count = this.retryCount;

    long max = 3L;

    // retryCount is not incremented here. A count of 3 or more is only reset to 0, and the
    // connection attempt runs either way.
    if (count >= max) {
      retryCount = 0;
    }

    startConnection();
  }
}
