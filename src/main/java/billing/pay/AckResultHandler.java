/*
 * Turns the server's answer to an acknowledgement request into a payment outcome for
 * PurchaseManager. The continuation reads the RspModel from the finished task and treats code 0 as
 * success. It copies the order id and code into a PayCenterData and wraps the request fields and
 * the Purchase in a GoogleAckModel. It then logs the event and passes everything to onPayResult.
 */
package billing.pay;

import com.android.billingclient.api.Purchase;
import com.healthtracker.paysdk.core.model.AckModel;
import com.healthtracker.paysdk.core.model.AckRspModel;
import com.healthtracker.paysdk.core.model.GoogleAckModel;
import com.healthtracker.paysdk.core.model.PayCenterData;
import com.healthtracker.paysdk.core.model.RspModel;

import stats.PayEventLog;

import tasks.Task2;
import tasks.TaskContinuation;

public final class AckResultHandler implements TaskContinuation {

  public final PurchaseManager owner;
  public final AckModel ackModel;
  public final Purchase purchase;
  public final String sku;
  public final int flowType;

  public AckResultHandler(PurchaseManager owner, AckModel ackModel, Purchase purchase, String sku, int flowType) {
    this.owner = owner;
    this.ackModel = ackModel;
    this.purchase = purchase;
    this.sku = sku;
    this.flowType = flowType;
  }

  @Override
  public final Object then(Task2 task) {
    final PurchaseManager owner = this.owner;

    Object buffer = task.getResult();
    RspModel result = (RspModel) buffer;
    // A null result returns before onPayResult, so no outcome is reported for this purchase.
    if (result == null) {
      return null;
    }

    boolean success = result.code == 0;

    PayCenterData payCenterData = new PayCenterData();

    Object pcBuffer = result.data;
    // The code is copied only when data is present, so a response with no data yields an empty
    // PayCenterData even on failure.
    if (pcBuffer != null) {
      String pcOrderId = ((AckRspModel) pcBuffer).pc_order_id;
      payCenterData.setPcOrderId(pcOrderId);
      int code = result.code;
      payCenterData.setCode(code);
    }

    AckModel ackModel = this.ackModel;
    GoogleAckModel googleAckModel = new GoogleAckModel(ackModel._payType, ackModel.purchase_token, ackModel.product_id);
    googleAckModel.setPurchase(purchase);

    // Only the first product is read; an empty product list throws IndexOutOfBoundsException here.
    Object skuBuffer = purchase.getProducts().get(0);
    String skuEntry = (String) skuBuffer;

    PayEventLog.log(0, sku, skuEntry);

    int flowType = this.flowType;

    owner.onPayResult(PurchaseManager.buildResult(flowType, ackModel._payType, ackModel.product_id), success, payCenterData, googleAckModel);
    return null;
  }
}
