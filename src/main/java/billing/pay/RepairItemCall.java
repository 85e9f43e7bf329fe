/*
 * Callable that re-sends the acknowledgement of one purchase and, on success, turns it into a
 * RepairDataItem. It derives the pay type and product type and fills an empty package name from
 * PurchaseManager.orderId. It then calls Acknowledger.acknowledge and, on code 0, packs the
 * Purchase, a GoogleAckModel and a PayCenterData. Any other outcome schedules a task for the
 * callback on Task2.defaultExecutor and returns null.
 */
package billing.pay;

import android.text.TextUtils;

import ads.callback.AdCallbackHub;
import app.util2.CommonUtils;

import com.android.billingclient.api.Purchase;
import com.healthtracker.paysdk.core.model.AckModel;
import com.healthtracker.paysdk.core.model.AckRspModel;
import com.healthtracker.paysdk.core.model.GoogleAckModel;
import com.healthtracker.paysdk.core.model.PayCenterData;
import com.healthtracker.paysdk.core.model.RepairDataItem;
import com.healthtracker.paysdk.core.model.RspModel;

import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import payment.Acknowledger;

import tasks.Task2;

public final class RepairItemCall implements Callable {

  public final PurchaseManager billingContext;
  public final Purchase purchase;
  public final boolean inApp;
  public final HashMap productTypeMap;
  public final AdCallbackHub callback;

  public RepairItemCall(PurchaseManager billingContext, Purchase purchase,
      boolean inApp, HashMap productTypeMap, AdCallbackHub callback) {
    this.billingContext = billingContext;
    this.purchase = purchase;
    this.inApp = inApp;
    this.productTypeMap = productTypeMap;
    this.callback = callback;
  }

  @Override
  public final Object call() {

    final PurchaseManager owner = this.billingContext;

    // inApp true gives pay type 0 and false gives 1.
    int payType = !inApp ? 1 : 0;

    Purchase purchase = this.purchase;
    HashMap productTypeMap = this.productTypeMap;

    Object SKU = purchase.getProducts().get(0);
    // The first product id keys the map, so an absent key gives a null product type and an empty
    // product list throws IndexOutOfBoundsException.
    String productType = (String) productTypeMap.get(SKU);

    AckModel ackModel = CommonUtils.buildAckModel(purchase, payType, productType, "");

    // Both null and "" count as empty, and either is replaced by the manager's orderId.
    if (TextUtils.isEmpty(ackModel.package_name)) {
      ackModel.package_name = owner.orderId;
    }

    RspModel buffer = Acknowledger.acknowledge(ackModel, 3);

    RepairDataItem ref = null;

    // A null response and a nonzero code both take the else branch.
    if (buffer != null && buffer.code == 0) {

      PayCenterData item = new PayCenterData();

      Object item1 = buffer.data;
      // The code is copied only when data is present, so a success without data leaves the
      // PayCenterData empty.
      if (item1 != null) {
        String text = ((AckRspModel) item1).pc_order_id;
        item.setPcOrderId(text);
        int code2 = buffer.code;
        item.setCode(code2);
      }

      Object local3 = new GoogleAckModel(ackModel._payType, ackModel.purchase_token, ackModel.product_id);
      ((GoogleAckModel) local3).setPurchase(purchase);

      ref = new RepairDataItem();
      ref.setPurchase(purchase);
      ref.setGoogleAckModel(((GoogleAckModel) local3));
      ref.setPayCenterData(item);

    } else {

      final AdCallbackHub callback = this.callback;
      Executor executor = Task2.defaultExecutor;

      Task2.call(
          new androidx.work.impl.utils.a_2(
          callback, 9), executor);

    }

    // ref stays null unless the acknowledgement succeeded, so a null return marks failure.
    Object result = ref;
    return result;
  }
}
