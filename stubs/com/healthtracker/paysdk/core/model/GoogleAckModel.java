// Stand-in for the pay SDK's GoogleAckModel: the acknowledgement of a Play purchase by the pay server.
package com.healthtracker.paysdk.core.model;

import com.android.billingclient.api.Purchase;

public class GoogleAckModel {
    private String payType;
    private String purchaseToken;
    private String productId;
    private Purchase purchase;

    public GoogleAckModel() {
    }

    public GoogleAckModel(String payType, String purchaseToken, String productId) {
        this.payType = payType;
        this.purchaseToken = purchaseToken;
        this.productId = productId;
    }

    public void setPurchase(Purchase purchase) {
        this.purchase = purchase;
    }
}
