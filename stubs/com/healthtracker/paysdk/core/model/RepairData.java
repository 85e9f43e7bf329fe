// Stand-in for the pay SDK's RepairData: the purchases a restore hands to the pay server to repair
// the user's orders (the pay server is not reachable here).
package com.healthtracker.paysdk.core.model;

import java.util.List;

public class RepairData {
    private List<?> repairDataItems;

    public List<?> getRepairDataItems() {
        return repairDataItems;
    }

    public void setRepairDataItems(List<?> repairDataItems) {
        this.repairDataItems = repairDataItems;
    }
}
