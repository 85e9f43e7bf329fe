// Stand-in for the pay SDK's RepairDataItem: one restored purchase with the pay server's answer.
package com.healthtracker.paysdk.core.model;

import com.android.billingclient.api.Purchase;

public class RepairDataItem {
    private Purchase purchase;
    private GoogleAckModel googleAckModel;
    private PayCenterData payCenterData;

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }

    public void setGoogleAckModel(GoogleAckModel googleAckModel) {
        this.googleAckModel = googleAckModel;
    }

    public void setPayCenterData(PayCenterData payCenterData) {
        this.payCenterData = payCenterData;
    }
}
