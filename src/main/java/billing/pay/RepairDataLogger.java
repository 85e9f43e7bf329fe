/*
 * Continuation that gathers the non-null RepairDataItems from a finished task's result into a
 * RepairData; it returns null on every path.
 */
package billing.pay;

import com.healthtracker.paysdk.core.model.RepairData;
import com.healthtracker.paysdk.core.model.RepairDataItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tasks.Task2;
import tasks.TaskContinuation;

public final class RepairDataLogger implements TaskContinuation {

  /**
   * Filters null items and, if any remain, packages the RepairDataItems into a
   * RepairData object.
   */
  @Override
  public final Object then(Task2 task) {
    // A failed task is dropped before its result is read.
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
      ((List<RepairDataItem>) itemsList).add(((RepairDataItem) item));
    }

    // An empty list, including one where every item was null, stops before a RepairData is built.
    if (((List<RepairDataItem>)itemsList).size() == 0) {
      return null;
    }

    Object repairData = new RepairData();
    ((RepairData) repairData).setRepairDataItems(((ArrayList<RepairDataItem>) itemsList));

    ((RepairData) repairData).toString();
    return null;
  }
}
