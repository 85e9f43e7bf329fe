/*
 * Continuation that packs the non-null RepairDataItems of a finished task into a RepairData and
 * passes it to the AdCallbackHub through restoreRepairItems.
 */
package billing.pay;

import ads.callback.AdCallbackHub;

import com.healthtracker.paysdk.core.model.RepairData;
import com.healthtracker.paysdk.core.model.RepairDataItem;

import java.util.ArrayList;
import java.util.Iterator;

import tasks.Task2;
import tasks.TaskContinuation;

public final class RepairDataSubmitter implements TaskContinuation {

  public final AdCallbackHub callback;

  public RepairDataSubmitter(AdCallbackHub callback) {
    this.callback = callback;
  }

  /**
   * Filters null items, packages the non-null RepairDataItems into a
   * RepairData object, and delivers it to the callback.
   */
  @Override
  public final Object then(Task2 task) {
    // A failed task returns before the callback, so the hub receives nothing for it.
    if (task.getError() != null) {
      return null;
    }

    Object items = task.getResult();
    Object itemsList = new ArrayList<>();
    // The result must be an Iterable; a null result throws NullPointerException here.
    Iterator iter = ((Iterable) items).iterator();

    while (iter.hasNext()) {
      Object item = iter.next();
      if (item == null) {
        continue;
      }
      ((ArrayList<RepairDataItem>) itemsList).add(((RepairDataItem) item));
    }

    // With no non-null items, the callback still receives a RepairData holding an empty list.
    Object repairData = new RepairData();
    ((RepairData) repairData).setRepairDataItems(((ArrayList<RepairDataItem>) itemsList));

    ((RepairData) repairData).toString();

    AdCallbackHub callback = this.callback;
    callback.restoreRepairItems((RepairData) repairData);
    return null;
  }
}
