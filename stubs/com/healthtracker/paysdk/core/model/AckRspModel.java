// Stand-in for the pay SDK's AckRspModel: the data of an acknowledgement answer, the pay center's
// order id.
package com.healthtracker.paysdk.core.model;

public class AckRspModel {
    public String pc_order_id;
}
